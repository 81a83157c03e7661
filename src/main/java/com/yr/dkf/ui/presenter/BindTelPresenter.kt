/*
 * Only sets BindTelModel as the model for this view and declares no requests.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IBindTelContract
import com.yr.dkf.ui.model.BindTelModel

class BindTelPresenter : BasePresenterKt<IBindTelContract.View>(), IBindTelContract.Presenter {
	override var mModel: IBindTelContract.Model? = BindTelModel()
}
