package com.module.module_lib_kotlin.mvp

/**
 * Called from IPresenter.detachView, possibly more than once per model.
 */
interface ITopModel {
    /**
     * Method called when the Model is detached from Presenter.
     *
     * 当模型与Presenter分离时调用的方法。
     */

    fun onDetach()
}
