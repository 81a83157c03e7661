/*
 * Forwards password and WeChat login params unchanged to apiService and returns its Observable; no
 * state is kept.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.ILoginByPwdContract
import io.reactivex.Observable

class LoginByPwdModel  : BaseModelKt(),ILoginByPwdContract.Model {
    override fun loginByPwd(params: Map<String, Any?>?): Observable<BaseResponse<UserInfoBean>> {
        return RetrofitFactory.apiService.loginByPwd(params);
    }

    /**
     * Unlike loginByPwd, params here is typed Map<String, Any>?, so entries cannot hold null
     * values, though the map itself may be null.
     */
    override fun loginByWechat(params: Map<String, Any>?): Observable<BaseResponse<UserInfoBean>> {
        return RetrofitFactory.apiService.loginByWechat(params);
    }
}
