/*
 * Adds Kotlin extension helpers for Android views: plain and rate-limited click handlers,
 * RecyclerView setups that turn off scrolling in one direction, a header-offset item refresh,
 * page-event forwarding to a MagicIndicator, and a toolbar back action. The rate limit keeps its
 * delay and last click time in view tags. clickWithDuration stores the delay before canClick reads
 * it.
 */
package com.module.module_lib_kotlin.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.module.module_lib_kotlin.widget.ToolbarView
import net.lucode.hackware.magicindicator.MagicIndicator

fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { block(this) }

/**
 * View扩展方法 防止重复点击
 */
private var <T : View> T.delayTime: Long
    get() = getTag(2147418113) as? Long ?: 0L
    set(value) = setTag(2147418113, value)
/**
 * The last accepted click time is kept per view in a tag, and a missing or non-Long tag reads as
 * 0.
 */
private var <T : View> T.lastClickTime: Long
    get() = getTag(2147418114) as? Long ?: 0L
    set(value) = setTag(2147418114, value)
/**
 * Reading this property has a side effect: when it returns true it records the current time, so a
 * second click within the delay is rejected. With delay 500 and last click 1000, a click at 1300
 * gives 300 < 500 and is rejected, while a click at 1500 passes and becomes the new last time.
 */
private val <T : View> T.canClick: Boolean
    get() {
        val currentTime = System.currentTimeMillis()
        return (currentTime - lastClickTime >= delayTime).apply {
            if (this) lastClickTime = currentTime
        }
    }

/**
 * Each call overwrites this view's delay and replaces any earlier click listener.
 */
fun <T : View> T.clickWithDuration(time: Long = 500L, block: (T) -> Unit) {
    this.delayTime = time
    setOnClickListener {
        if (canClick) block(this)
    }
}

// 扩展方法：取消RecyclerView默认的滑动效果
fun <T : RecyclerView> T.noScrollVertically(context: Context) {
    this.apply {
        // Replaces any existing layout manager with a vertical linear one that reports it cannot
        // scroll.
        this.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }

        this.isNestedScrollingEnabled = false
        this.setHasFixedSize(true)
        this.isFocusable = false
    }
}

fun <T : RecyclerView> T.noScrollHorizontally(context: Context) {
    this.apply {
        this.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }

        this.isNestedScrollingEnabled = false
        this.setHasFixedSize(true)
        this.isFocusable = false
    }
}

fun <VH : RecyclerView.ViewHolder>
        RecyclerView.Adapter<VH>.notifyItemChangedWithOnHeader(position: Int) {
    // Adds one so that the adapter's position 0 is taken by a single header row: data index 3
    // refreshes adapter item 4.
    notifyItemChanged(position + 1)
}

fun MagicIndicator.BindViewPager(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
    // Forwards every scroll, selection and scroll-state event unchanged to magicIndicator.
    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            magicIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator.onPageScrollStateChanged(state)
        }
    })
}

fun ToolbarView.LeftClick(activity: Activity) {
    // Replaces the toolbar's left-button listener, so back finishes the given activity.
    setOnClickLeftListener(object : ToolbarView.OnClickLeftListener {
        override fun onBack() {
            activity.finish()
        }
    })
}
