/*
 * Returns apiService's Observable of an OrderBean list for the given type and current, with no
 * state or processing of its own.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IMineOrderListContract
import com.yr.dkf.ui.domain.OrderBean
import io.reactivex.Observable

class MineOrderListModel : BaseModelKt() ,     IMineOrderListContract.Model {
    /**
     * Both arguments are non-null and are sent unchanged; neither type nor current is validated
     * here.
     */
    override fun orderList(type: String, current: Int) : Observable<BaseResponse<ListPageBean<OrderBean>>> {
        return RetrofitFactory.apiService.orderList(type, current);
    }
}
