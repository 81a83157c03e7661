/*
 * Contract for one argument-free request returning a MineInvationBean. The presenter's
 * mineInvation returns nothing, and the view receives either the full BaseResponse or a nullable
 * error code and message.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.domain.MineInvationBean
import io.reactivex.Observable

interface IShareInvateContract {

    interface Model : IModel  {

        fun mineInvation(): Observable<BaseResponse<MineInvationBean>>

    }

    interface View : IView<Presenter> {

        fun mineInvationSuccess(response: BaseResponse<MineInvationBean>)

        fun mineInvationFailed(errorCode: String?, errorMsg: String?)

    }

    interface Presenter : IPresenter<View, Model> {

        fun mineInvation()


    }
}
