package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.domain.ZhifubaoBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IWithdrawContract
import io.reactivex.Observable

class WithdrawModel     : BaseModelKt() ,IWithdrawContract.Model {
    override fun getAlipayInfo(): Observable<BaseResponse<ZhifubaoBean>> {
        return RetrofitFactory.apiService.getAlipayInfo()
    }

    /**
     * money is a String, not a number; no parsing, formatting or range check happens
     * before it is sent.
     */
    override fun withdraw(money: String): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.withdraw( money);
    }
}
