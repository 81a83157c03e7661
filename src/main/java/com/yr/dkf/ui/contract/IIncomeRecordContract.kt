/*
 * Defines the Model, View and Presenter types for loading a ListPageBean of IncomeRecordBean. The
 * Presenter takes the same Int as the Model but returns nothing, so the contract's only route back
 * to the screen is the View's two callbacks.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.domain.IncomeRecordBean

import io.reactivex.Observable

interface IIncomeRecordContract {

    interface Model : IModel {
        fun mineBalanceRecord( current: Int): Observable<BaseResponse<ListPageBean<IncomeRecordBean>>>
    }

    interface View : IView<Presenter> {
        /**
         * Receives the whole BaseResponse rather than the unwrapped list.
         */
        fun mineBalanceRecordSuccess(response: BaseResponse<ListPageBean<IncomeRecordBean>>)
        fun mineBalanceRecordFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter : IPresenter<View, Model> {
        fun mineBalanceRecord( current: Int)
    }

}
