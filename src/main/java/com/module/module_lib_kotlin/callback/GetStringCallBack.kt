/*
 * Single-method callback delivering a nullable string; showInputDialog passes one to the dialog
 * builder.
 */
package com.module.module_lib_kotlin.callback

interface GetStringCallBack {
    /**编辑框数据回调接口*/
    fun getString(string : String?)
}
