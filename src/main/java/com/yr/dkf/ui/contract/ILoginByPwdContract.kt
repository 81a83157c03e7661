/*
 * Declares the password login and WeChat login requests. Both end in a BaseResponse of
 * UserInfoBean, which reaches either a success callback or a failure callback with a nullable code
 * and message.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView

import io.reactivex.Observable

/**
 * Password login; its WeChat login members repeat those of ILoginByCodeActivityContract, but
 * their maps take non-null values here.
 */
interface ILoginByPwdContract {

    interface Model : IModel {
        fun loginByPwd( params: Map<String, Any?>?) :Observable<BaseResponse<UserInfoBean>>
        fun loginByWechat( params: Map<String, Any>?) : Observable<BaseResponse<UserInfoBean>>
    }

    interface View : IView<Presenter> {
        fun loginByPwdSuccess(response: BaseResponse<UserInfoBean>)
        fun loginByPwdFailed(errorCode:String?, errorMsg:String?)
        fun loginByWechatSuccess(response: BaseResponse<UserInfoBean>)
        fun loginByWechatFailed(errorCode:String?, errorMsg:String?)
    }

    interface Presenter : IPresenter<View, Model> {
        /**
         * The Presenter takes a non-null Map<String, Any>. Kotlin accepts it where the Model
         * expects Map<String, Any?>?, since Map is covariant in its value type.
         */
        fun loginByPwd( params: Map<String, Any>)
        fun loginByWechat( params: Map<String, Any>)
    }

}
