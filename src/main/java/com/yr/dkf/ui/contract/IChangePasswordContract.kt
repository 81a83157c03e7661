/*
 * Declares the MVP pieces for changing a password. The presenter's changePwd takes the password
 * and its repeat, and the model returns them as an Observable of a Boolean response. The view has
 * a success callback for that response and a failure callback for an error code and message.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import io.reactivex.Observable

interface IChangePasswordContract {
    interface View : IView<Presenter> {
        fun changePwdSuccess(response: BaseResponse<Boolean>)

        fun changePwdFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter : IPresenter<View, Model> {
        fun changePwd(password: String?, repassword: String?)
    }

    interface Model : IModel {
        fun changePwd(password: String?, repassword: String?): Observable<BaseResponse<Boolean>>
    }
}
