/*
 * Declares the MVP contract for fetching the help category list. It is a request with no
 * parameters whose Observable yields a list of strings. The view receives that list in its success
 * callback, or an error code and message on failure.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import io.reactivex.Observable

interface IHelperContract {
    interface View : IView<Presenter> {
        fun helpCateListSuccess(response: BaseResponse<List<String>>)

        fun helpCateListFailed(errorCode: String?, errorMsg: String?)

    }

    interface Presenter : IPresenter<View, Model> {
        fun helpCateList()

    }

    interface Model : IModel {
        fun helpCateList(): Observable<BaseResponse<List<String>>>

    }
}
