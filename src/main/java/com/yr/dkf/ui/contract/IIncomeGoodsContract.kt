/*
 * Defines the Model, View and Presenter types for fetching a ListPageBean of IncomeGoodsBean by an
 * Int named current, with one success callback and one failure callback on the View.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.domain.IncomeGoodsBean

import io.reactivex.Observable

interface IIncomeGoodsContract {

    interface Model : IModel {
        fun mineNewBalance( current: Int): Observable<BaseResponse<ListPageBean<IncomeGoodsBean>>>
    }

    interface View : IView<Presenter> {
        fun mineNewBalanceSuccess(response: BaseResponse<ListPageBean<IncomeGoodsBean>>)
        /**
         * Both arguments are nullable, so a View must handle a failure that arrives with no code
         * or message.
         */
        fun mineNewBalanceFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter : IPresenter<View, Model> {
        fun mineNewBalance( current: Int)
    }

}
