/*
 * Pairs a request keyed by an order number with success and failed callbacks on the view, in the
 * same model, view and presenter shape as the other contracts.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import io.reactivex.Observable

interface IOrderUploadContract {

    interface Model : IModel  {

        fun uploadOrder(orderNo:String): Observable<BaseResponse<Any>>

    }

    interface View : IView<Presenter> {

        /**
         * The payload is typed Any, so a caller cannot read any field from it without a cast.
         */
        fun uploadOrderSuccess(response: BaseResponse<Any>)

        fun uploadOrderFailed(errorCode: String?, errorMsg: String?)

    }

    interface Presenter : IPresenter<View, Model> {

        fun uploadOrder(orderNo:String)


    }
}
