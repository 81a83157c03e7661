/*
 * Requests version data through AboutModel and forwards the outcome to the attached view, either
 * the result or a failure code and message.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IAboutContract
import com.yr.dkf.ui.model.AboutModel

class AboutPresenter : BasePresenterKt<IAboutContract.View>(), IAboutContract.Presenter {
	override var mModel: IAboutContract.Model? = AboutModel()
	override fun version() {
		mModel?.version()?.mSubscribe(mModel, {
			mView?.versionSuccess(it)
		}, { code, msg ->
			mView?.versionFailed(code, msg)
		})
	}

}
