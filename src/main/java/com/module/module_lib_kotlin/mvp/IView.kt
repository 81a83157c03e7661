package com.module.module_lib_kotlin.mvp

/**
 * Base interface that any class that wants to act as a View in the
 * MVP (Model View presenter) pattern must implement.
 */
interface IView<P : ITopPresenter> : ITopView {

    var mPresenter: P

    override fun inited() {
        // Throws NullPointerException when mPresenter was never assigned.
        mPresenter.attachView(this)
    }

}
