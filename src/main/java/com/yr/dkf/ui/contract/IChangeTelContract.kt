/*
 * Declares the MVP contract for moving the account to a new phone number in two steps: first a
 * verification code is sent to that number, then the number is submitted together with the
 * received captcha.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import io.reactivex.Observable

interface IChangeTelContract {
    interface View : IView<Presenter> {
        fun sendCodeSuccess()

        fun sendCodeFailed(errorCode: String?, errorMsg: String?)

        fun changePhoneSuccess()

        fun changePhoneFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter : IPresenter<View, Model> {
        fun sendCode(phone: String?)
        fun changePhone(phone: String?, captcha: String?)
    }

    interface Model : IModel {
        fun sendCode(phone: String?): Observable<BaseResponse<Any>>
        /**
         * Both model calls emit BaseResponse<Any>, so the view's success callbacks carry no
         * payload.
         */
        fun changePhone(phone: String?, captcha: String?): Observable<BaseResponse<Any>>
    }
}
