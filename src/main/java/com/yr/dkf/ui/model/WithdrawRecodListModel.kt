/*
 * Returns apiService's Observable of a WithdrawBean list, forwarding statuses and current
 * unchanged.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IWithdrawRecodListContract
import com.yr.dkf.ui.domain.WithdrawBean
import io.reactivex.Observable

class WithdrawRecodListModel    : BaseModelKt(),  IWithdrawRecodListContract.Model {
    /**
     * statuses is nullable and current has no range check; both go straight to
     * apiService.withdrawRecord.
     */
    override fun withdrawRecord(
        statuses: String?,
        current: Int,
    ): Observable<BaseResponse<ListPageBean<WithdrawBean>>> {
        return RetrofitFactory.apiService.withdrawRecord(statuses, current);
    }
}
