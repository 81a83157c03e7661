/*
 * Fetches invite info and a list of invite orders by returning apiService's Observables unchanged;
 * no state is kept.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.domain.InviteInfoBean
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IMainInviteContract
import com.yr.dkf.ui.domain.OrderBean
import io.reactivex.Observable

class MainInviteModel    : BaseModelKt(), IMainInviteContract.Model {
    override fun inviteInfo(): Observable<BaseResponse<InviteInfoBean>> {
        return RetrofitFactory.apiService.inviteInfo()
    }

    /**
     * current goes straight through with no range check, and the reply is a ListPageBean of
     * OrderBean.
     */
    override fun invateOrderList(current: Int): Observable<BaseResponse<ListPageBean<OrderBean>>> {
        return RetrofitFactory.apiService.invateOrderList(current)
    }
}
