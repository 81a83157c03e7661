package com.module.module_lib_kotlin.mvp

import android.content.Context

/**
 *
 * A interface to define presenter behaviour in mvp architecture.
 *
 * @param <V> ViewInterface
 */

interface IPresenter<V : ITopView, M : IModel> : ITopPresenter {

    var mModel: M?

    var mView: V?

    val context: Context?
        get() = mView?.ctx

    override fun attachView(view: ITopView) {
        // The cast is unchecked, so a view that is not a V only fails where mView is used as V.
        mView = view as V
        // Registering as observer makes detachView run when the view reaches ON_DESTROY.
        mView?.lifecycle?.addObserver(this)
    }

    /**
     * Check if the view wich this presenter will deal with is attached.
     *
     * @throws MvpViewNotAttachedException If the view is not still attached.
     */
    fun checkViewAttached() {
        if (!isViewAttached()) {
            // Thrown before attachView and after detachView, when mView is null.
            throw MvpViewNotAttachedException()
        }
    }

    override fun detachView() {
        // Subscriptions are cleared first, so no callback arrives after the view is dropped.
        mModel?.onDetach()
        mView = null
    }

    private fun isViewAttached(): Boolean {
        return mView != null
    }

    /**
     * Exception thrown when you try to get the reference to a view that is not still attached.
     */
    private class MvpViewNotAttachedException : RuntimeException("Please call IPresenter.attachView(IBaseView) before" + " requesting data to the IPresenter")
}
