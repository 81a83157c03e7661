/*
 * Declares the MVP contract for checking a phone number by captcha. The model sends a code and
 * then verifies the number and captcha as a pair. Each step has its own success and failure
 * callbacks on the view.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import io.reactivex.Observable

interface ICheckTelContract {
    interface View : IView<Presenter> {
        fun sendCodeSuccess()

        fun sendCodeFailed(errorCode: String?, errorMsg: String?)

        fun changePhoneCheckCaptchaSuccess(response: BaseResponse<Boolean>)

        fun changePhoneCheckCaptchaFailed(errorCode: String?, errorMsg: String?)

    }

    interface Presenter : IPresenter<View, Model> {
        fun sendCode(phone: String?)

        fun changePhoneCheckCaptcha(phone: String?, captcha: String?)
    }

    interface Model : IModel {
        fun sendCode(phone: String?): Observable<BaseResponse<Any>>

        /**
         * Unlike sendCode, the check returns a BaseResponse<Boolean>, and the view's success
         * callback receives that response whole.
         */
        fun changePhoneCheckCaptcha(phone: String?, captcha: String?): Observable<BaseResponse<Boolean>>

    }
}
