/*
 * Fetches one page of goods for a given type through its own model and reports the data, or the
 * failure code and message, to the attached view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IHotGoodsListContract
import com.yr.dkf.ui.model.HotGoodsListModel

class HotGoodsListPresenter : BasePresenterKt<IHotGoodsListContract.View>() ,IHotGoodsListContract.Presenter {

    override var mModel:IHotGoodsListContract.Model? = HotGoodsListModel()

    override fun getCustomGoods(type: String, current: Int) {
        // Same request shape as the free-goods presenter, but it goes through HotGoodsListModel,
        // so both presenters report to views of the same callback names.
        mModel?.getCustomGoods(type,current)?.mSubscribe(mModel,{mView?.getCustomGoodsSuccess(it)},
                {code,msg -> mView?.getCustomGoodsFailed(code, msg)})
    }
}
