/*
 * Contract for a paged order list. The presenter's orderList takes the same type and page number
 * as the model's, whose Observable yields a ListPageBean of OrderBean items for the view.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.domain.OrderBean
import io.reactivex.Observable

interface IMineOrderListContract {

    interface Model : IModel  {

        fun orderList(type:String,current:Int): Observable<BaseResponse<ListPageBean<OrderBean>>>

    }

    interface View : IView<Presenter> {

        fun orderListSuccess(response: BaseResponse<ListPageBean<OrderBean>>)

        /**
         * Both values are non-null here, so whoever reports a failure must supply a code and a
         * message.
         */
        fun orderListFailed(errorCode: String, errorMsg: String)

    }

    interface Presenter : IPresenter<View, Model> {

        fun orderList(type:String,current:Int)


    }
}
