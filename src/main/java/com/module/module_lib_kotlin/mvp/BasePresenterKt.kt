/*
 * Minimal presenter base holding a nullable view reference, null until assigned.
 */
package com.module.module_lib_kotlin.mvp

/**
 * MVP 基础设施层
 */

open class BasePresenterKt<V : ITopView> {
    var mView: V? = null
}
