/*
 * Gives each model a lazily created CompositeDisposable to hold all the subscriptions it adds.
 */
package com.module.module_lib_kotlin.mvp

import io.reactivex.disposables.CompositeDisposable

open class BaseModelKt {
    /**
     * 使用CompositeDisposable 用于管理多个订阅
     */
    val mDisposablePool: CompositeDisposable by lazy { CompositeDisposable() }
}
