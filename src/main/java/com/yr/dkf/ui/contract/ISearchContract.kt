/*
 * Declares two separate requests behind one presenter: recommended goods driven by a parameter
 * map, and a search by a term and page number returning a SearchResultBean. Each request has its
 * own success and failed callbacks, all with nullable error strings.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView
import com.yr.dkf.domain.SearchResultBean
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.domain.GoodsBean
import io.reactivex.Observable

interface ISearchContract {

    interface Model : IModel  {

        fun homeRecommendGoods(params: Map<String, Any?>?): Observable<BaseResponse<ListPageBean<GoodsBean>>>

        /**
         * current is the page number, the same as the page argument of the list contracts that
         * return a ListPageBean.
         */
        fun searchByTokit(search: String, current: Int): Observable<BaseResponse<SearchResultBean>>
    }

    interface View : IView<Presenter> {


        fun homeRecommendGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>)

        fun homeRecommendGoodsFailed(errorCode: String?, errorMsg: String?)


        fun searchByTokitSuccess(response: BaseResponse<SearchResultBean>)

        fun searchByTokitFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter : IPresenter<View, Model> {

        /**
         * Takes a non-null map of non-null values. Because Map is covariant in its value type, it
         * can be handed as is to the model's Map<String, Any?>? parameter.
         */
        fun homeRecommendGoods(params: Map<String,Any>)

        fun searchByTokit(search: String, current: Int)

    }
}
