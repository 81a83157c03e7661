/*
 * Contract for binding an Alipay account by account and name, both nullable. The model's response
 * body is typed Any, so the view's success callback carries no data and only failure reports an
 * error code and message.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import io.reactivex.Observable

interface IBindAliPayContract {
    interface View: IView<Presenter> {
        fun bindAlipaySuccess()
        fun bindAlipayFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter: IPresenter<View, Model> {
        fun bindAlipay(account: String?, name: String?)
    }

    interface Model: IModel {
        fun bindAlipay(account: String?, name: String?): Observable<BaseResponse<Any>>
    }
}
