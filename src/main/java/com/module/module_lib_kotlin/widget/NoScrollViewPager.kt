/*
 * ViewPager whose paging by touch can be switched off at runtime through isNoScroll.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 是否可以scroll的viewpage
 * 默认不允许滑动
 */
class NoScrollViewPager : ViewPager {

    var isNoScroll: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With isNoScroll true, returning false here and in onInterceptTouchEvent means the pager
        // never takes swipes, which leaves touches to its children.
        return if (isNoScroll) false else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isNoScroll) false else super.onInterceptTouchEvent(ev)
    }
}
