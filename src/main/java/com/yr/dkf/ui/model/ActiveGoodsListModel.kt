/*
 * Model that fetches one page of goods for a given type by forwarding to getCustomGoodsV2 on the
 * shared apiService.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IActiveGoodsListContract
import com.yr.dkf.ui.domain.GoodsBean
import io.reactivex.Observable

class ActiveGoodsListModel : BaseModelKt(), IActiveGoodsListContract.Model {
    /**
     * Both arguments go to the service as given, with no range check on current, so any paging
     * state is kept by the caller.
     */
    override fun getCustomGoods(type: String, current: Int): Observable<BaseResponse<ListPageBean<GoodsBean>>> {
        return RetrofitFactory.apiService.getCustomGoodsV2(type, current)
    }
}
