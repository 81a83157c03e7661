/*
 * Backs search with two independent pass-through calls to apiService: searchByTokit returns a
 * SearchResultBean, and homeRecommendGoodsV2 returns a GoodsBean list.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.domain.SearchResultBean
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.ISearchContract
import com.yr.dkf.ui.domain.GoodsBean
import io.reactivex.Observable

class SearchModel      : BaseModelKt(),  ISearchContract.Model {
    /**
     * search is sent as given, so an empty or blank string is not filtered out here.
     */
    override fun searchByTokit(
        search: String,
        current: Int,
    ): Observable<BaseResponse<SearchResultBean>> {
        return RetrofitFactory.apiService.searchByTokit(search,current);
    }

    override fun homeRecommendGoods(params: Map<String, Any?>?): Observable<BaseResponse<ListPageBean<GoodsBean>>> {
        return RetrofitFactory.apiService.homeRecommendGoodsV2(params);
    }


}
