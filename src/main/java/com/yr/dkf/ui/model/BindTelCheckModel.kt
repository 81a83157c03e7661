/*
 * Model with two pass-through calls on the shared apiService: sendCode takes a phone number, and
 * bindPhone takes a parameter map and returns a UserInfoBean.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.contract.IBindTelCheckContract
import io.reactivex.Observable

class BindTelCheckModel:BaseModelKt(),IBindTelCheckContract.Model {
    override fun sendCode(phone: String?): Observable<BaseResponse<Any>> {
        return RetrofitFactory.apiService.sendCode(phone)
    }

    /**
     * The map goes over whole, null values included, so the caller builds and checks it.
     */
    override fun bindPhone(params: Map<String, Any?>?): Observable<BaseResponse<UserInfoBean>> {
        return RetrofitFactory.apiService.bindPhone(params)
    }
}
