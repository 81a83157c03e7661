/*
 * Only sets ActiveListModel as the model for this view and adds no requests of its own.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.IActiveListContract
import com.yr.dkf.ui.model.ActiveListModel

class ActiveListPresenter : BasePresenterKt<IActiveListContract.View>(), IActiveListContract.Presenter {
	override var mModel: IActiveListContract.Model? = ActiveListModel()

}
