/*
 * Declares a logout request and an unsetPolicy request, each with its own success and failure
 * callbacks on the View. Neither Model call takes parameters, and both return Observables.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.domain.UnsetPolicyBean

import io.reactivex.Observable

interface ILoginOutContract {

    interface Model : IModel {
        fun loginOut() :Observable<BaseResponse<Any>>
        fun unsetPolicy() :Observable<BaseResponse<UnsetPolicyBean>>
    }

    interface View : IView<Presenter> {
        /**
         * Unlike unsetPolicySuccess, this callback gets no response, so the BaseResponse<Any> from
         * loginOut is not passed through it.
         */
        fun loginOutSuccess()
        fun loginOutFailed(errorCode:String?, errorMsg:String?)
        fun unsetPolicySuccess(response: BaseResponse<UnsetPolicyBean>)
        fun unsetPolicyFailed(errorCode:String?, errorMsg:String?)
    }

    interface Presenter : IPresenter<View, Model> {
        fun loginOut()
        fun unsetPolicy()
    }

}
