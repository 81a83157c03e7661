/*
 * Declares the MVP contract for a paged goods list filtered by a type string. The presenter
 * forwards the type and the page number to the model, whose Observable yields one ListPageBean
 * page of GoodsBean for the view.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.domain.GoodsBean
import io.reactivex.Observable

interface IFreeGoodsContract{
    interface View : IView<Presenter> {
        fun getCustomGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>)

        fun getCustomGoodsFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter : IPresenter<View, Model> {
        /**
         * Both arguments are non-null types, so callers must resolve them before calling.
         */
        fun getCustomGoods(type: String,current:Int)
    }

    interface Model : IModel {
        fun getCustomGoods(type: String,current:Int): Observable<BaseResponse<ListPageBean<GoodsBean>>>
    }
}
