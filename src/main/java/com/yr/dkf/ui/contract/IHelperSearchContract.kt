/*
 * Declares the MVP contract for searching help entries by keyword. The presenter forwards a
 * keyword that may be null to the model, whose Observable yields a list of HelpBean, the same type
 * the help list contract returns.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.ui.domain.HelpBean
import io.reactivex.Observable

interface IHelperSearchContract {
    interface View : IView<Presenter> {
        fun searchHelpSuccess(response: BaseResponse<List<HelpBean>>)

        fun searchHelpFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter : IPresenter<View, Model> {
        fun searchHelp(keyword:String?)
    }

    interface Model : IModel {
        fun searchHelp(keyword:String?): Observable<BaseResponse<List<HelpBean>>>
    }
}
