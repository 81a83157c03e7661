/*
 * Binds or unbinds a WeChat account through the model, and sends each call's result or failure
 * code and message to the matching view callback.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IBindWechatContract
import com.yr.dkf.ui.model.BindWechatModel

class BindWechatPresenter : BasePresenterKt<IBindWechatContract.View>(), IBindWechatContract.Presenter {
	override var mModel: IBindWechatContract.Model? = BindWechatModel()

	override fun bindWechat(code: String?) {
		// The failure lambda names its code errorCode so it does not shadow the code parameter
		// passed to bindWechat.
		mModel?.bindWechat(code)?.mSubscribe(mModel, {
			mView?.bindWechatSuccess(it)
		}, { errorCode, msg ->
			mView?.bindWechatFailed(errorCode, msg)
		})
	}

	override fun ubindWechat() {
		mModel?.ubindWechat()?.mSubscribe(mModel, {
			mView?.ubindWechatSuccess(it)
		}, { code, msg ->
			mView?.ubindWechatFailed(code, msg)
		})
	}
}
