/*
 * Backs the personal screen with two pass-through calls to apiService: recommended goods from
 * homeRecommendGoodsV2, and a ListPageBean of IncomeGoodsBean from mineNewBalance.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IMainPersonalContract
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.domain.IncomeGoodsBean
import io.reactivex.Observable

class MainPersonalModel   : BaseModelKt(),IMainPersonalContract.Model {
    override fun homeRecommendGoods(params: Map<String, Any?>?): Observable<BaseResponse<ListPageBean<GoodsBean>>> {
        return RetrofitFactory.apiService.homeRecommendGoodsV2(params);
    }

    /**
     * current is forwarded unchanged, so any value, including zero or a negative number, reaches
     * apiService.
     */
    override fun mineNewBalance(current: Int): Observable<BaseResponse<ListPageBean<IncomeGoodsBean>>> {
        return RetrofitFactory.apiService.mineNewBalance(current);
    }
}
