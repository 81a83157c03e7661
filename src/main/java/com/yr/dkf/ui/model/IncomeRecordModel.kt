/*
 * Model that fetches one page of IncomeRecordBean from mineBalanceRecord on the shared apiService.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IIncomeRecordContract
import com.yr.dkf.ui.domain.IncomeRecordBean
import io.reactivex.Observable

class IncomeRecordModel:BaseModelKt(), IIncomeRecordContract.Model {
    /**
     * current is forwarded as given, and the Observable is returned with no scheduling or error
     * handling added.
     */
    override fun mineBalanceRecord(current: Int): Observable<BaseResponse<ListPageBean<IncomeRecordBean>>> {
        return RetrofitFactory.apiService.mineBalanceRecord(current)
    }
}
