/*
 * Only binds a SetPasswordModel as its model. This class itself issues no requests and calls no
 * view methods.
 */
package com.yr.dkf.ui.presenter

import com.module.module_lib_kotlin.mvp.BasePresenterKt
import com.yr.dkf.ui.contract.ISetPasswordContract
import com.yr.dkf.ui.model.SetPasswordModel

/**
 * desc：SetPasswordPresenter
 */
class SetPasswordPresenter : BasePresenterKt<ISetPasswordContract.View>(),ISetPasswordContract.Presenter{

    override var mModel: ISetPasswordContract.Model? = SetPasswordModel()

}
