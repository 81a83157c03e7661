/*
 * Forwards code and WeChat login requests to RetrofitFactory.apiService and returns each
 * Observable unchanged. It keeps no state, so any order, such as sending a code before
 * loginByCode, is left to the caller.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.ILoginByCodeActivityContract
import io.reactivex.Observable

class LoginByCodeActivityModel : BaseModelKt() , ILoginByCodeActivityContract.Model {
    override fun sendCode(phone: String): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.sendCode(phone);
    }

    /**
     * params may be null or hold null values, and it goes through unchecked, so a missing field
     * reaches apiService as is.
     */
    override fun loginByCode(params: Map<String, Any?>?): Observable<BaseResponse<UserInfoBean>> {
        return RetrofitFactory.apiService.loginByCode(params);
    }

    override fun loginByWechat(params: Map<String, Any?>?): Observable<BaseResponse<UserInfoBean>> {
        return RetrofitFactory.apiService.loginByWechat(params);
    }
}
