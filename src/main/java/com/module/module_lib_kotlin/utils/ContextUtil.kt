/*
 * Holds one shared Context, which stays null until initContext sets it.
 */
package com.module.module_lib_kotlin.utils

import android.content.Context

object ContextUtil {
    var context: Context? = null
        private set

    fun initContext(context: Context?) {
        ContextUtil.context = context
    }

}
