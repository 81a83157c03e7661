/*
 * Declares the MVP contract for loading the help entries of one category. The presenter passes the
 * category to the model, whose Observable yields a list of HelpBean for the view, or else an error
 * code and message.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.ui.domain.HelpBean
import io.reactivex.Observable

interface IHelpListContract {
    interface View : IView<Presenter> {
        fun helpListSuccess(response: BaseResponse<List<HelpBean>>)

        fun helpListFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter : IPresenter<View, Model> {
        fun helpList(help_cate:String?)
    }

    interface Model : IModel {
        fun helpList(help_cate:String?): Observable<BaseResponse<List<HelpBean>>>
    }
}
