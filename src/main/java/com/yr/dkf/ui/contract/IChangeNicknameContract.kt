/*
 * Contract for updating nickname and avatar in one call. Both values are nullable, the model's
 * response body is typed Any, and the view learns only success or an error code and message.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import io.reactivex.Observable

interface IChangeNicknameContract {
    interface View: IView<Presenter> {
        fun changeUserInfoSuccess()
        fun changeUserInfoFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter: IPresenter<View, Model> {
        fun changeUserInfo(nickname: String?, avatar: String?)
    }

    interface Model: IModel {
        fun changeUserInfo(nickname: String?, avatar: String?): Observable<BaseResponse<Any>>
    }
}
