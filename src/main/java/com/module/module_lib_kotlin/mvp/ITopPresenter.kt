package com.module.module_lib_kotlin.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * The annotation on detachView only fires for lifecycles this observer is added to.
 */
interface ITopPresenter : LifecycleObserver {

    fun attachView(view: ITopView)

    /**
     * Method that control the lifecycle of the view. It is called when the
     * observed lifecycle reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detachView()

}
