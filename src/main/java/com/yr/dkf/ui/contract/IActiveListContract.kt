/*
 * Declares empty view, presenter and model interfaces that add nothing to the base MVP interfaces.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView

interface IActiveListContract {
    interface View: IView<Presenter> {

    }

    interface Presenter: IPresenter<View, Model> {
    }

    interface Model: IModel {
    }
}
