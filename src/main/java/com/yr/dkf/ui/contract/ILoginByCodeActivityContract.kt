/*
 * Groups three requests behind one Presenter: sending a code to a phone string, logging in with a
 * parameter map, and logging in through WeChat with a parameter map. Each Model call yields an
 * Observable of BaseResponse, and each request has its own success and failure pair on the View,
 * so the three outcomes stay on separate callbacks.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView

import io.reactivex.Observable

interface ILoginByCodeActivityContract {

    interface Model : IModel {
        fun sendCode( phone:String) :Observable<BaseResponse<Any>>
        fun loginByCode( params: Map<String, Any?>?) :Observable<BaseResponse<UserInfoBean>>
        fun loginByWechat( params: Map<String, Any?>?) : Observable<BaseResponse<UserInfoBean>>
    }

    interface View : IView<Presenter> {
        /**
         * Takes no argument, so the BaseResponse<Any> body from sendCode is not passed through
         * this callback.
         */
        fun sendCodeSuccess()
        fun sendCodeFailed(errorCode:String?, errorMsg:String?)
        fun loginByCodeSuccess(response: BaseResponse<UserInfoBean>)
        fun loginByCodeFailed(errorCode:String?, errorMsg:String?)
        fun loginByWechatSuccess(response: BaseResponse<UserInfoBean>)
        fun loginByWechatFailed(errorCode:String?, errorMsg:String?)
    }

    interface Presenter : IPresenter<View, Model> {
        fun sendCode( phone:String)
        fun loginByCode( params: Map<String, Any?>?)
        fun loginByWechat( params: Map<String, Any?>?)
    }

}
