/*
 * Declares the MVP contract for a goods screen with two independent requests. One is a
 * recommended-goods list, paged through ListPageBean and built from a free-form parameter map. The
 * other is a lookup by id, title and cover that yields a SearchResultBean. Each request has its
 * own pair of view callbacks, so the results can arrive in either order.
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

interface IDklGoodsContract {
    interface View : IView<Presenter> {
        fun homeRecommendGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>)

        fun homeRecommendGoodsFailed(errorCode: String?, errorMsg: String?)

        fun dklGoodsSuccess(response: BaseResponse<SearchResultBean>)

        fun dklGoodsFailed(errorCode: String?, errorMsg: String?)
    }

    interface Presenter : IPresenter<View, Model> {
        /**
         * The type allows a null map and null values for any key.
         */
        fun homeRecommendGoods(params: Map<String, Any?>?)

        fun dklGoods(id: String?, title: String?, cover: String?)
    }

    interface Model : IModel {
        fun homeRecommendGoods(params: Map<String, Any?>?): Observable<BaseResponse<ListPageBean<GoodsBean>>>

        fun dklGoods(id: String?, title: String?, cover: String?): Observable<BaseResponse<SearchResultBean>>
    }
}
