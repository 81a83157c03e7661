/*
 * Declares two invite screen requests: an InviteInfoBean and a ListPageBean of OrderBean fetched
 * by an Int, current, which has the same type in the Presenter and the Model. Each request reports
 * to its own success callback, or to a failure callback with a nullable code and message.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.domain.InviteInfoBean
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.domain.OrderBean

import io.reactivex.Observable

interface IMainInviteContract {

    interface Model : IModel {
        fun inviteInfo() :Observable<BaseResponse<InviteInfoBean>>
        fun invateOrderList(current: Int) : Observable<BaseResponse<ListPageBean<OrderBean>>>
    }

    interface View : IView<Presenter> {
        fun inviteInfoSuccess(response: BaseResponse<InviteInfoBean>)
        fun inviteInfoFailed(errorCode:String?, errorMsg:String?)
        /**
         * Receives the whole BaseResponse, so the View unwraps the ListPageBean itself.
         */
        fun invateOrderListSucccess(response: BaseResponse<ListPageBean<OrderBean>>)
        fun invateOrderListFailed(errorCode:String?, errorMsg:String?)
    }

    interface Presenter : IPresenter<View, Model> {
        fun inviteInfo()
        fun invateOrderList(current: Int)
    }

}
