package com.module.module_lib_kotlin.framework

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.module.module_lib_kotlin.R
import com.module.module_lib_kotlin.utils.GlideUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Load-more footer with two panels, llLoading and llSuccess; each state change below shows exactly
 * one of them.
 */
class RefreshFooterView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {
    private var ivLoading: ImageView? = null
    private var llLoading: LinearLayout? = null
    private var llSuccess: LinearLayout? = null
    private var tvLoading: TextView? = null
    /**
     * Changed only through setNoMoreData; while true, onFinish and onStateChanged leave the views
     * untouched so the end-of-list panel stays.
     */
    protected var mNoMoreData: Boolean = false
    init {
        val view =LayoutInflater.from(context).inflate(R.layout.refresh_footerview, this)
        llLoading = view.findViewById(R.id.ll_loading)
        tvLoading = view.findViewById(R.id.tvLoadingTitle)
        ivLoading = view.findViewById(R.id.ivLoading)
        llSuccess = view.findViewById(R.id.ll_success)
        // The spinner stays hidden until the first state change shows it.
        ivLoading?.visibility = View.GONE
        llLoading?.visibility = View.VISIBLE
        llSuccess?.visibility = View.GONE
    }
    /**
     * Called when loading has finished.
     * @param refreshLayout the hosting refresh layout
     * @param success       whether the load succeeded
     * @return delay in milliseconds before the footer is hidden
     */
    override fun onFinish(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout, success: Boolean): Int {
        // The base class is notified before the early return, so it also runs when there is no
        // more data.
        super.onFinish(refreshLayout, success)
        // With no more data the footer keeps showing the end-of-list view
        if (mNoMoreData)
        {
            return 0
        }
        if (success){
            tvLoading?.text=  REFRESH_FOOTER_FINISH
            llLoading?.visibility = View.VISIBLE
            llSuccess?.visibility = View.GONE
        }else{
            tvLoading?.text=  REFRESH_FOOTER_FAILED
            llLoading?.visibility = View.VISIBLE
            llSuccess?.visibility = View.GONE
        }
        // Keeps the finish or failure text on screen for 500 ms before the footer hides.
        return 500
    }

    /**
     * Switches between the loading view and the end-of-list view.
     * @param noMoreData whether all data has been loaded
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Repeated calls with the same value do nothing, so the current text and panels are not
        // reset.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            if (noMoreData){
                llLoading?.visibility = View.GONE
                llSuccess?.visibility = View.VISIBLE
            }else
            {
                // Leaving the no-more-data state restores the pull prompt, since the loading panel
                // may still hold an earlier finish or failure text.
                tvLoading?.text=  REFRESH_FOOTER_PULLING
                llLoading?.visibility = View.VISIBLE
                llSuccess?.visibility = View.GONE
            }
        }
        // Returns true whether or not the value changed.
        return true
    }

    /**
     * Updates the footer text and animation for the new refresh state.
     */
    override fun onStateChanged(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // This skips all updates, spinner included, while the end-of-list panel is shown.
        if (!mNoMoreData) {
            ivLoading?.visibility = View.VISIBLE
            // The gif is loaded again on every state change, including a change back to None.
            ivLoading?.let { GlideUtils.loadGifImageError(getContext(), R.drawable.refreshing, it) }
            llLoading?.visibility = View.VISIBLE
            llSuccess?.visibility = View.GONE
            when (newState) {
                RefreshState.None-> {
                    tvLoading?.text=  REFRESH_FOOTER_PULLING
                }
                RefreshState.PullUpToLoad->{
                    tvLoading?.text=  REFRESH_FOOTER_PULLING
                }
                // Both states show the loading text, so it appears as soon as the user lets go.
                RefreshState.Loading,
                RefreshState.LoadReleased ->{
                    tvLoading?.text=  REFRESH_FOOTER_LOADING
                }
                RefreshState.ReleaseToLoad->{
                    tvLoading?.text=  REFRESH_FOOTER_RELEASE
                }
                RefreshState.Refreshing->{
                    tvLoading?.text= REFRESH_FOOTER_REFRESHING
                }
                else -> {
                }
            }
        }
    }
    companion object {
        /**
         * Shown while pulling up
         */
        const val REFRESH_FOOTER_PULLING = "\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a"
        /**
         * Shown when releasing will start loading
         */
        const val REFRESH_FOOTER_RELEASE = "\u91ca\u653e\u7acb\u5373\u52a0\u8f7d"
        /**
         * Shown while loading
         */
        const val REFRESH_FOOTER_LOADING = "\u6b63\u5728\u52a0\u8f7d..."
        /**
         * Shown while refreshing
         */
        const val REFRESH_FOOTER_REFRESHING = "\u6b63\u5728\u5237\u65b0..."
        /**
         * Shown when there is no more data
         */
        const val REFRESH_FOOTER_NOTHING = "\u00b7\u00b7\u00b7  \u5df2\u7ecf\u5230\u5e95\u4e86  \u00b7\u00b7\u00b7"
        /**
         * Shown when loading failed
         */
        const val REFRESH_FOOTER_FAILED = "\u52a0\u8f7d\u5931\u8d25"
        /**
         * Shown when loading finished
         */
        const val REFRESH_FOOTER_FINISH = "\u52a0\u8f7d\u5b8c\u6210"
    }


}
