/*
 * Contract for phone binding with a verification code: sendCode and bindPhone each pair a model
 * Observable with a success and a failure callback on the view. Only a successful bind delivers
 * data, a UserInfoBean response.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import io.reactivex.Observable

interface IBindTelCheckContract {
    interface View: IView<Presenter> {
        fun sendCodeSuccess()
        fun sendCodeFailed(errorCode: String?, errorMsg: String?)

        fun bindPhoneSuccess(response: BaseResponse<UserInfoBean>)
        fun bindPhoneFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter: IPresenter<View, Model> {
        /**
         * params is a nullable map handed whole to the model, so this contract fixes none of its
         * keys.
         */
        fun bindPhone(params: Map<String, Any?>?)
        fun sendCode(phone: String?)
    }

    interface Model: IModel {
        fun bindPhone(params: Map<String, Any?>?): Observable<BaseResponse<UserInfoBean>>
        fun sendCode(phone: String?): Observable<BaseResponse<Any>>
    }
}
