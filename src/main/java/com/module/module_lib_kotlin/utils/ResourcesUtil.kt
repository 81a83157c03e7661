/*
 * Reads strings, colors, drawables, dimensions and arrays from the app resources reached through
 * ContextUtil.context. It also detaches a view from its parent and computes a grid column count
 * from the screen width. ContextUtil.context must be set before any resource call, because
 * getResources() dereferences it with !! and throws when it is null.
 */
package com.module.module_lib_kotlin.utils

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.JvmStatic

object ResourcesUtil {

    fun getResources(): Resources {
        return ContextUtil.context!!.resources
    }


    fun getDrawable(resId: Int): Drawable {
        return getResources().getDrawable(resId, null)
    }

    /**
     * 获取strings.xml中的字符串
     * @param resId
     * @return
     */
    fun getString(resId: Int): String {
        return getResources().getString(resId)
    }

    /**
     * 获取color.xml中的颜色
     * @param resId
     * @return
     */
    fun getColor(resId: Int): Int {
        return getResources().getColor(resId, null)
    }

    /**
     * 获取颜色状态集合
     * @param resId
     * @return
     */
    fun getColorList(resId: Int): ColorStateList {
        return getResources().getColorStateList(resId, null)
    }

    /**
     * 获取尺寸大小
     * @param resId
     * @return
     */
    fun getDimens(resId: Int): Float {
        // getDimension returns the scaled value as a float, while getDimensForPx below returns it
        // as a whole pixel size.
        return getResources().getDimension(resId)
    }

    /**
     * 获取尺寸大小
     * @param resId
     * @return
     */
    fun getDimensForPx(resId: Int): Int {
        return getResources().getDimensionPixelSize(resId)
    }

    /**
     * 获取字符串数据
     *
     * @param resId
     * @return
     */
    fun getStringArray(resId: Int): Array<String> {
        return getResources().getStringArray(resId)
    }

    /**
     * 把子view从其父控件中移除
     * 1. 把子view从原来的父view中移除
     * 2. 如果子view已经从父控件中 移除 会返回false
     * 3. 如果子view没有父控件，也会返回false
     *
     * @param child 要移除子控件
     */
    @JvmStatic
    fun removeSelfFromParent(child: View?): Boolean {
        // A null child gives a null parent, so the method returns false without touching anything.
        val parent = child?.parent
        if (parent is ViewGroup) {
            parent.removeView(child)
            return true
        }
        return false
    }

    //计算出gridView支持的列数
    val spanCount: Int
        get() {
            val usableWidthPx = DensityUtil.getScreenWidth(ContextUtil.context!!) - DensityUtil.dip2px(
                40f)
            // Columns are the whole multiples of dip2px(75f) in the width left after subtracting
            // dip2px(40f). For example, with those giving 75 and 40 and dip2px(60f) giving 60, a
            // width of 480 leaves 440, which is 5 columns with remainder 65; since 65 exceeds 60,
            // one more column is added, giving 6.
            var columns = usableWidthPx / DensityUtil.dip2px(75f)
            if (usableWidthPx % DensityUtil.dip2px(75f) > DensityUtil
                    .dip2px(60f)) {
                columns++
            }

            return columns
        }
}
