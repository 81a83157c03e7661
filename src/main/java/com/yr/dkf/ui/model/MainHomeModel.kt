/*
 * Supplies home-screen data by returning apiService's Observables directly: homeBaseinfo takes no
 * input, while homeRecommendGoods passes its params through.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.domain.HomeIndexBean
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IMainHomeContract
import com.yr.dkf.ui.domain.GoodsBean
import io.reactivex.Observable

class MainHomeModel   : BaseModelKt() ,IMainHomeContract.Model {
    override fun homeBaseinfo(): Observable<BaseResponse<HomeIndexBean>> {
        return RetrofitFactory.apiService.homeBaseinfo();
    }

    /**
     * The override is named homeRecommendGoods but calls apiService.homeRecommendGoodsV2, the same
     * call MainPersonalModel and SearchModel make; params may be null.
     */
    override fun homeRecommendGoods(params: Map<String, Any?>?): Observable<BaseResponse<ListPageBean<GoodsBean>>> {
        return RetrofitFactory.apiService.homeRecommendGoodsV2(params);
    }

}
