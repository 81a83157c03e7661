/*
 * Gathers three requests behind one presenter: changing nickname or avatar, fetching an upload
 * token, and fetching a VersionBean. Each presenter method takes the same arguments as its model
 * counterpart and returns nothing. The view's paired success and failed callbacks report each
 * outcome.
 */
package com.yr.dkf.ui.contract

import com.jksc9800.Jikuang.domain.UpTokenBean
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.domain.VersionBean
import io.reactivex.Observable

interface ISystemSettContract {

    interface Model : IModel  {
        /**
         * Either value may be null. It is passed on as is, and Retrofit leaves a null field out of
         * the form.
         */
        fun changeUserInfo(nickname: String?, avatar: String?): Observable<BaseResponse<Any>>

        fun getQiniuToken(): Observable<BaseResponse<UpTokenBean>>

        fun version(): Observable<BaseResponse<VersionBean>>

    }

    interface View : IView<Presenter> {
        //上传头像Or更换昵称
        fun changeUserInfoSuccess()

        fun changeUserInfoFailed( errorCode: String?, errorMsg: String?)

        /**
         * Receives the whole BaseResponse, so the view unwraps the UpTokenBean itself; the
         * changeUserInfo success above gets no response at all.
         */
        fun getQiniuTokenSuccess(response: BaseResponse<UpTokenBean>)

        fun getQiniuTokenFailed( errorCode: String?, errorMsg: String?)


        fun versionSuccess(response: BaseResponse<VersionBean>)

        fun versionFailed( errorCode: String?, errorMsg: String?)
    }

    interface Presenter : IPresenter<View, Model> {
        //上传头像Or更换昵称
        fun changeUserInfo(nickname: String?, avatar: String?)

        fun getQiniuToken()

        fun version()

    }
}
