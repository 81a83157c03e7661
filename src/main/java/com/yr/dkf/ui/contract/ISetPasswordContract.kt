/*
 * Declares empty model, view and presenter types, so the contract only binds them together through
 * the IView and IPresenter type arguments.
 */
package com.yr.dkf.ui.contract

import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.mvp.IPresenter
import com.module.module_lib_kotlin.mvp.IView

interface ISetPasswordContract {

    interface Model : IModel  {


    }

    interface View : IView<Presenter> {


    }

    interface Presenter : IPresenter<View, Model> {

    }
}
