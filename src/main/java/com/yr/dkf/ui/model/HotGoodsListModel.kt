/*
 * Model that fetches one page of goods for a given type through getCustomGoodsV2 on the shared
 * apiService.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IHotGoodsListContract
import com.yr.dkf.ui.domain.GoodsBean
import io.reactivex.Observable

class HotGoodsListModel:BaseModelKt(),IHotGoodsListContract.Model {

    /**
     * Both arguments are forwarded as given, with no check here on type or current.
     */
    override fun getCustomGoods(type: String, current: Int): Observable<BaseResponse<ListPageBean<GoodsBean>>> {
        return RetrofitFactory.apiService.getCustomGoodsV2(type, current);
    }
}
