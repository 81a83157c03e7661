package com.module.module_lib_kotlin.mvp

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner

interface ITopView : LifecycleOwner {
    /**
     * Entry point called when the view is created
     */

    fun inited()

    fun finish(resultCode: Int = 0)

    /**
     * The default applies only when data is passed by name.
     */
    fun finish(resultCode: Int = 0, data: Intent)

    val ctx: Context?
}
