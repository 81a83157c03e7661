/*
 * Sends a verification code to a phone and submits bind parameters through the model, relaying
 * each outcome to its own pair of view callbacks.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IBindTelCheckContract
import com.yr.dkf.ui.model.BindTelCheckModel

class BindTelCheckPresenter : BasePresenterKt<IBindTelCheckContract.View>(), IBindTelCheckContract.Presenter {
	override var mModel: IBindTelCheckContract.Model? = BindTelCheckModel()
	/**
	 * The params map goes to the model as given and may be null.
	 */
	override fun bindPhone(params: Map<String, Any?>?) {
		mModel?.bindPhone(params)?.mSubscribe(mModel, {
			mView?.bindPhoneSuccess(it)
		}, { code, msg ->
			mView?.bindPhoneFailed(code, msg)
		})
	}

	override fun sendCode(phone: String?) {
		mModel?.sendCode(phone)?.mSubscribe(mModel, {
			mView?.sendCodeSuccess()
		}, { code, msg ->
			mView?.sendCodeFailed(code, msg)
		})
	}

}
