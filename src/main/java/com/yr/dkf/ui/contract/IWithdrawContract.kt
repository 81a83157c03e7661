/*
 * Defines the MVP contract for the withdrawal screen. The View calls the Presenter to load account
 * info or submit a withdrawal, the Model returns each request as an RxJava Observable, and the
 * View gets a success callback or a failure with an error code and message.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.domain.ZhifubaoBean
import io.reactivex.Observable

interface IWithdrawContract {

    interface Model : IModel {
        fun getAlipayInfo(): Observable<BaseResponse<ZhifubaoBean>>
        /**
         * The amount is passed as a String, and the response body is typed Any, so only success or
         * failure matters to callers.
         */
        fun withdraw(money: String): Observable<BaseResponse<Any>>
    }


    interface View: IView<Presenter> {
        fun getAlipayInfoSuccess(response: BaseResponse<ZhifubaoBean>)
        fun getAlipayInfoFailed(errorCode: String?, errorMsg: String?)

        /**
         * Takes no arguments, so the withdraw response body never reaches the View.
         */
        fun withdrawSuccess()
        fun withdrawFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter :IPresenter<View,Model>{
        fun getAlipayInfo()
        fun withdraw(money: String)
    }

}
