/*
 * Contract for fetching version information: the presenter's version() starts the request, the
 * model exposes it as an Observable, and the view receives either the full response or an error
 * code and message.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.domain.VersionBean
import io.reactivex.Observable

interface IAboutContract {
    interface View: IView<Presenter>{
        fun versionSuccess(response: BaseResponse<VersionBean>)
        fun versionFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter: IPresenter<View, Model>{
        fun version()
    }

    interface Model: IModel{
        fun version(): Observable<BaseResponse<VersionBean>>
    }
}
