/*
 * Combines two requests on one screen, with signatures matching homeRecommendGoods in
 * IMainHomeContract and mineNewBalance in IIncomeGoodsContract, so both lists load through this
 * one Presenter. The View has separate success and failure callbacks for the two requests, so each
 * failure has a callback apart from the other request's.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.domain.IncomeGoodsBean

import io.reactivex.Observable

interface IMainPersonalContract {

    interface Model : IModel {
        fun homeRecommendGoods( params: Map<String, Any?>?) :Observable<BaseResponse<ListPageBean<GoodsBean>>>
        fun mineNewBalance( current: Int): Observable<BaseResponse<ListPageBean<IncomeGoodsBean>>>
    }

    interface View : IView<Presenter> {
        fun mineNewBalanceSuccess(response: BaseResponse<ListPageBean<IncomeGoodsBean>>)
        fun mineNewBalanceFailed(errorCode: String?, errorMsg: String?)
        fun homeRecommendGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>)
        fun homeRecommendGoodsFailed(errorCode:String?, errorMsg:String?)
    }

    interface Presenter : IPresenter<View, Model> {
        fun mineNewBalance( current: Int)
        /**
         * The nullable map with non-null values fits the Model's Map<String, Any?>? through
         * covariance.
         */
        fun homeRecommendGoods( params: Map<String, Any>?)
    }

}
