/*
 * Extends SmartRefreshLayout so that each instance, whether built in code or inflated from XML,
 * installs a RefreshHeaderView as its header; no footer is set here.
 */
package com.module.module_lib_kotlin.framework

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs)
{
    init {
        // The header spans the full width and takes its height from its content.
        val headFoot = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var mRefreshHeaderView = RefreshHeaderView(context)
        mRefreshHeaderView.layoutParams = headFoot
        setRefreshHeader(mRefreshHeaderView)
    }
}
