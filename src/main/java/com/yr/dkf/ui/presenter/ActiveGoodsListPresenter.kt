/*
 * Loads goods of a given type and page through the model, and passes the result or the failure
 * code and message to the view.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IActiveGoodsListContract
import com.yr.dkf.ui.model.ActiveGoodsListModel

class ActiveGoodsListPresenter : BasePresenterKt<IActiveGoodsListContract.View>(), IActiveGoodsListContract.Presenter {
	override var mModel: IActiveGoodsListContract.Model? = ActiveGoodsListModel()

	override fun getCustomGoods(type: String, current: Int) {
		// A null mModel means no request is sent, and a null mView means the callback is dropped.
		mModel?.getCustomGoods(type, current)?.mSubscribe(mModel, {
			mView?.getCustomGoodsSuccess(it)
		}, { code, msg ->
			mView?.getCustomGoodsFailed(code, msg)
		})
	}

}
