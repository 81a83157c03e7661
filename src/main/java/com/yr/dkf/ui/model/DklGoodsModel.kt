/*
 * Model with two calls on the shared apiService: homeRecommendGoods returns a page of GoodsBean
 * from a parameter map, and dklGoods returns a SearchResultBean for an id, a title and a cover.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.domain.SearchResultBean
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IDklGoodsContract
import com.yr.dkf.ui.domain.GoodsBean
import io.reactivex.Observable

class DklGoodsModel : BaseModelKt(), IDklGoodsContract.Model {
    /**
     * The map is forwarded whole to homeRecommendGoodsV2, so paging and filter keys are set by the
     * caller.
     */
    override fun homeRecommendGoods(params: Map<String, Any?>?): Observable<BaseResponse<ListPageBean<GoodsBean>>> {
        return RetrofitFactory.apiService.homeRecommendGoodsV2(params)
    }

    /**
     * All three values are nullable and passed to getDklGoods unchanged.
     */
    override fun dklGoods(id: String?, title: String?, cover: String?): Observable<BaseResponse<SearchResultBean>> {
        return RetrofitFactory.apiService.getDklGoods(id, title, cover)
    }
}
