/*
 * Forwards the argument-free loginOut and unsetPolicy requests to apiService and returns each
 * Observable unchanged. Nothing here orders the two calls, so the caller decides whether
 * unsetPolicy runs before loginOut.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.domain.UnsetPolicyBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.ILoginOutContract
import io.reactivex.Observable

class LoginOutModel    : BaseModelKt() ,  ILoginOutContract.Model{
    override fun unsetPolicy(): Observable<BaseResponse<UnsetPolicyBean>> {
        return RetrofitFactory.apiService.unsetPolicy();
    }

    override fun loginOut(): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.loginOut();
    }
}
