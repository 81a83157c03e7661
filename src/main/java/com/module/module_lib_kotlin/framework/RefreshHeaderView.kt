/*
 * Supplies a pull-down refresh header for SmartRefreshLayout that inflates refresh_head_view into
 * itself and drives a title TextView and an ImageView from the layout's callbacks. As the user
 * pulls and releases, the hosting layout calls onStateChanged, which sets the title from the
 * companion constants and loads the refreshing drawable through GlideUtils. When the refresh ends,
 * onFinish sets a success or failure title and returns how long the layout keeps the header shown.
 */
package com.module.module_lib_kotlin.framework

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.module.module_lib_kotlin.R
import com.module.module_lib_kotlin.utils.GlideUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class RefreshHeaderView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {
    /**
     * Both views come from findViewById and are nullable, so every use goes through a safe call
     * and is skipped if the id is absent.
     */
    var ivRefresh: ImageView? = null
    var tvRefreshTitle: TextView? = null
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.refresh_head_view, this)
        tvRefreshTitle = view.findViewById(R.id.tvRefreshTitle)
        ivRefresh = view.findViewById(R.id.ivRefresh)
    }
    /**
     * Called when refreshing has finished; returns the delay before the header is hidden.
     */
    override fun onFinish(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout, success: Boolean): Int {
        if (success){
            tvRefreshTitle?.text=  REFRESH_HEADER_FINISH
        }else{
            tvRefreshTitle?.text=  REFRESH_HEADER_FAILED
        }
        // The header stays visible for 200 ms after finishing, long enough for the success or
        // failure title to be read.
        return 200
    }

    /**
     * Updates the header text and animation for the new refresh state.
     */
    override fun onStateChanged(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Any other state leaves the title and image as they are, so the finish text set by
        // onFinish is not overwritten.
        when (newState) {
            RefreshState.PullDownToRefresh ->
            {
                tvRefreshTitle?.text=  REFRESH_HEADER_PULLING
                ivRefresh?.let { GlideUtils.loadGifImageError(getContext(), R.drawable.refreshing, it) }
            }
            RefreshState.ReleaseToRefresh ->
            {
                tvRefreshTitle?.text=  REFRESH_HEADER_RELEASE
                ivRefresh?.let { GlideUtils.loadGifImage(getContext(), R.drawable.refreshing, it) }
            }
            RefreshState.Refreshing ->
            {
                tvRefreshTitle?.text=  REFRESH_HEADER_LOADING
                ivRefresh?.let { GlideUtils.loadGifImage(getContext(), R.drawable.refreshing, it) }
            }
            else -> {
            }
        }
    }
    companion object {
        /**
         * Shown while pulling down
         */
        const val REFRESH_HEADER_PULLING = "\u4e0b\u62c9\u53ef\u4ee5\u5237\u65b0"
        /**
         * Shown when releasing will start refreshing
         */
        const val REFRESH_HEADER_RELEASE = "\u677e\u5f00\u7acb\u5373\u5237\u65b0"
        /**
         * Shown while refreshing
         */
        const val REFRESH_HEADER_LOADING = "\u52aa\u529b\u5237\u65b0\u4e2d..."
        /**
         * Shown when refreshing succeeded
         */
        const val REFRESH_HEADER_FINISH = "\u5237\u65b0\u6210\u529f"
        /**
         * Shown when refreshing failed
         */
        const val REFRESH_HEADER_FAILED = "\u5237\u65b0\u5931\u8d25"
    }

}
