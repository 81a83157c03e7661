/*
 * Models collect their Rx subscriptions in mDisposablePool and dispose of them all when detached
 * from the presenter.
 */
package com.module.module_lib_kotlin.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface IModel : ITopModel {

    fun addDisposable(disposable: Disposable) {
        mDisposablePool.add(disposable)
    }

    val mDisposablePool: CompositeDisposable

    override fun onDetach() {
        if (!mDisposablePool.isDisposed) {
            // clear() rather than dispose() keeps the pool usable for later adds.
            mDisposablePool.clear()
        }
    }
}
