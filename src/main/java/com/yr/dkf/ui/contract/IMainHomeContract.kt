/*
 * Declares the two home screen requests: base info as a HomeIndexBean, and a ListPageBean of
 * recommended GoodsBean requested with a parameter map. Each request reports to its own success
 * and failure pair on the View.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.domain.HomeIndexBean
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.domain.GoodsBean

import io.reactivex.Observable

interface IMainHomeContract {

    interface Model : IModel {
        fun homeBaseinfo() :Observable<BaseResponse<HomeIndexBean>>
        fun homeRecommendGoods( params: Map<String, Any?>?) :Observable<BaseResponse<ListPageBean<GoodsBean>>>
    }

    interface View : IView<Presenter> {
        fun homeBaseinfoSuccess(response: BaseResponse<HomeIndexBean>)
        fun homeBaseinfoFailed(errorCode:String?, errorMsg:String?)
        fun homeRecommendGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>)
        fun homeRecommendGoodsFailed(errorCode:String?, errorMsg:String?)
    }

    interface Presenter : IPresenter<View, Model> {
        fun homeBaseinfo()
        /**
         * The Model expects Map<String, Any?>?. Because Map is covariant in its value type, it
         * accepts both a null map and a map with non-null values.
         */
        fun homeRecommendGoods( params: Map<String, Any>?)
    }

}
