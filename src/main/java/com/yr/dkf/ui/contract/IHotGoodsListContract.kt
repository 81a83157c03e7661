/*
 * Declares the MVP contract for a paged goods list with the same shape as the free goods contract.
 * The type and page number go from the presenter to the model, and one ListPageBean page of
 * GoodsBean comes back to the view. The view receives it through success and failure callbacks.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.domain.GoodsBean
import io.reactivex.Observable

interface IHotGoodsListContract{
    interface View : IView<IHotGoodsListContract.Presenter> {
        fun getCustomGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>)

        fun getCustomGoodsFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter : IPresenter<IHotGoodsListContract.View, IHotGoodsListContract.Model> {
        fun getCustomGoods(type: String,current:Int)
    }

    interface Model : IModel {
        fun getCustomGoods(type: String,current:Int): Observable<BaseResponse<ListPageBean<GoodsBean>>>
    }
}
