/*
 * Contract for a paged list of PersonBean entries. The presenter and model both take an optional
 * type and a page number, and the view gets the wrapped ListPageBean or an error.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.domain.PersonBean
import io.reactivex.Observable

interface INewAddPersonContract {

    interface Model : IModel  {

        fun invateUserList(type:String?,current:Int): Observable<BaseResponse<ListPageBean<PersonBean>>>

    }

    interface View : IView<Presenter> {

        fun invateUserListSuccess(response: BaseResponse<ListPageBean<PersonBean>>)

        /**
         * The type may be null on the request side, but both error strings must be non-null when a
         * failure is reported.
         */
        fun invateUserListFailed(errorCode: String, errorMsg: String)

    }

    interface Presenter : IPresenter<View, Model> {

        fun invateUserList(type:String?,current:Int)


    }
}
