/*
 * Fetches Alipay info as ZhifubaoBean and calls ubindAlipay through apiService, returning each
 * Observable unchanged; getAlipayInfo makes the same call as WithdrawModel.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.domain.ZhifubaoBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IWithdrawAccountManagerContract
import io.reactivex.Observable

class WithdrawAccountManagerModel    : BaseModelKt() ,IWithdrawAccountManagerContract.Model
{
    override fun getAlipayInfo(): Observable<BaseResponse<ZhifubaoBean>> {
        return RetrofitFactory.apiService.getAlipayInfo()
    }

    // Takes no argument, so nothing here selects what is affected, and the reply body is typed
    // only as Any.
    override fun ubindAlipay(): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.ubindAlipay();
    }
}
