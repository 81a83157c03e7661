package com.module.module_lib_kotlin.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.module.module_lib_kotlin.databinding.FrameworkDefaultEmptyBinding

/**
 * 缺省页(空数据)视图
 */
object EmptyUIUtils {

    /**
     * Inflates framework_default_empty and fills it. Arguments left at their defaults keep what
     * the layout shows.
     *
     * @param desc 提示文字
     * @param colorRes 背景颜色资源
     * @param imgRes 图片资源
     * @param height 高度(dp), 0 为铺满父布局
     */
    fun setEmpty(
        context: Context,
        desc: String? = null,
        colorRes: Int = 0,
        imgRes: Int = 0,
        height: Int = 0
    ): View {
        val binding = FrameworkDefaultEmptyBinding.inflate(LayoutInflater.from(context))
        if (!desc.isNullOrEmpty()) {
            binding.tvEmptyDesc.text = desc
        }
        if (colorRes != 0) {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        }
        if (imgRes != 0) {
            binding.ivEmptyImg.setImageResource(imgRes)
        }
        val heightPx = if (height > 0) {
            (height * context.resources.displayMetrics.density + 0.5f).toInt()
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (height > 0) {
            // Keeps the height when a list later swaps in its own layout params.
            binding.root.minimumHeight = heightPx
        }
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
        return binding.root
    }
}
