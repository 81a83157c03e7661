/*
 * Generic single-method callback that hands one value of type T back.
 */
package com.module.module_lib_kotlin.callback

interface GetCallBack<T> {
    fun getBack(t : T)
}
