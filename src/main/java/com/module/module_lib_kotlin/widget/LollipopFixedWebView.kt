/*
 * Builds a WebView whose constructors all pass the caller's context through getFixedContext first,
 * so inflation from XML and creation in code both get the substituted context on API 21 and 22.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 在Android 5.0~5.1上使用新的Configuration创建的Context来构造WebView
 */
class LollipopFixedWebView : WebView {

    companion object {

        fun getFixedContext(context: Context): Context {
            //只在5.0~5.1上替换Context
            return if (Build.VERSION.SDK_INT in 21..22) {
                // Returns a new context derived from the caller with an empty Configuration
                // override; on other API levels the original context is returned unchanged.
                context.createConfigurationContext(Configuration())
            } else context
        }
    }

    constructor(context: Context) : super(getFixedContext(context))

    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(getFixedContext(context), attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(getFixedContext(context), attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, privateBrowsing: Boolean) : super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing)
}
