/*
 * Contract for fetching a ZhifubaoBean and for an argument-free unbind request whose body is typed
 * Any. The view has a success and a failed callback for each, with non-null error strings.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.domain.ZhifubaoBean
import io.reactivex.Observable

interface IWithdrawAccountManagerContract {

    interface Model : IModel  {

        fun getAlipayInfo(): Observable<BaseResponse<ZhifubaoBean>>

        fun ubindAlipay(): Observable<BaseResponse<Any>>
    }

    interface View : IView<Presenter> {

        fun getAlipayInfoSuccess(response: BaseResponse<ZhifubaoBean>)

        fun getAlipayInfoFailed(errorCode: String, errorMsg: String)

        //解绑支付宝
        fun ubindAlipaySuccess()

        /**
         * Unlike getAlipayInfoSuccess, the unbind success takes no response, so the view learns
         * only that the call succeeded.
         */
        fun ubindAlipayFailed(errorCode: String, errorMsg: String)

    }

    interface Presenter : IPresenter<View, Model> {

        fun getAlipayInfo()

        //解绑支付宝
        fun ubindAlipay()


    }
}
