/*
 * Converts between dp and px and reads the screen size. dip2px and px2dip round to nearest using
 * the density of ContextUtil.context, so ContextUtil.initContext must run first. The extension
 * functions truncate instead and use Resources.getSystem(), so they need no Context. Screen width
 * and height are cached in the object once a reading of at least 100 is obtained.
 */
package com.module.module_lib_kotlin.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 像素(px)和密度(dp)转化
 */
object DensityUtil {

    /**
     * 根据手机的分辨率 dp 的单位 转成 px(像素)
     */
    fun dip2px(dpValue: Float): Int {
        val scale = ContextUtil.context!!.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // gives 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率 px(像素) 的单位 转成 dp
     */
    fun px2dip(pxValue: Float): Int {
        val scale = ContextUtil.context!!.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * Cached sizes. 0 and any reading under 100 count as unset, so the WindowManager is queried
     * again on the next call.
     */
    private var screenW = 0
    private var screenH = 0

    /**
     * 获得屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        if (screenW < 100) {
            val wm = context
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            // Once stored, this width is reused for the life of the process, so a later rotation
            // or size change is not picked up.
            screenW = outMetrics.widthPixels
        }
        return screenW
    }

    /**
     * 获得屏幕高度
     */
    fun getScreenHeight(context: Context): Int {
        if (screenH < 100) {
            val wm = context
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            screenH = outMetrics.heightPixels
        }
        return screenH
    }


    // Px convert Dp
    fun Int.toDp(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Truncates rather than rounds: 100 px at density 2.75 gives 36.
        return (this / displayMetrics.density).toInt()
    }

    // Dp convert Px
    fun Int.toPx(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Truncates too: 10.toPx() at density 2.75 gives 27, where dip2px(10f) gives 28.
        return (this * displayMetrics.density).toInt()
    }

    // Px convert Dp
    fun Double.toDp(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (this / displayMetrics.density).toInt()
    }

    // Dp convert Px
    fun Double.toPx(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (this * displayMetrics.density).toInt()
    }

}
