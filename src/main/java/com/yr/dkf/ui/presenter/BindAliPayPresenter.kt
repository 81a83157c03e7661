/*
 * Submits an account and a name through the model to bind them, then tells the view of success
 * with no payload or passes on the failure code and message.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IBindAliPayContract
import com.yr.dkf.ui.model.BindAliPayModel

class BindAliPayPresenter : BasePresenterKt<IBindAliPayContract.View>(), IBindAliPayContract.Presenter {
	override var mModel: IBindAliPayContract.Model? = BindAliPayModel()

	override fun bindAlipay(account: String?, name: String?) {
		mModel?.bindAlipay(account, name)?.mSubscribe(mModel, {
			mView?.bindAlipaySuccess()
		}, { code, msg ->
			mView?.bindAlipayFailed(code, msg)
		})
	}
}
