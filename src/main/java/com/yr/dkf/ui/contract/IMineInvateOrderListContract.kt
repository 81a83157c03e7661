/*
 * Ties a model, view and presenter together for fetching group orders by an optional type. The
 * model returns an Observable of a BaseResponse wrapping a GroupOrderBean, and the view receives
 * either that response or an error code and message.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.domain.GroupOrderBean
import io.reactivex.Observable

interface IMineInvateOrderListContract {

    interface Model : IModel  {

        fun invateGroupOrderList(type:String?): Observable<BaseResponse<GroupOrderBean>>

    }

    interface View : IView<Presenter> {

        fun invateGroupOrderListSuccess(response: BaseResponse<GroupOrderBean>)

        fun invateGroupOrderListFailed(errorCode: String?, errorMsg: String?)

    }

    interface Presenter : IPresenter<View, Model> {

        /**
         * Returns nothing, so the outcome can reach the view only through
         * invateGroupOrderListSuccess or invateGroupOrderListFailed.
         */
        fun invateGroupOrderList(type:String?)


    }
}
