/*
 * A FrameLayout that stacks four full-size pages (loading, success, error and empty) and shows
 * exactly one of them, chosen by a PageState. Builder collects the views and a load listener,
 * passes them in through the protected setters, then calls initContentPage. initContentPage
 * inflates a default layout for any missing loading, error or empty page, adds all four as
 * children and shows the loading page. Afterwards, setPageState switches pages.
 * loadDataAndRefreshPage, which the default error page's reload button also calls, goes back to
 * loading and asks the listener to fetch again.
 */
package com.module.module_lib_kotlin.framework

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.module.module_lib_kotlin.R

/**
 * @Description:  全局的数据加载框架
 */
open class ContentFramework(context: Context) : FrameLayout(context) {
    /**
     * Each value picks which of the four child pages showPage makes visible.
     */
    enum class PageState {
        STATE_LOADING, STATE_SUCCESS, STATE_ERROR, STATE_NULL
    }

    /**
     * 定义自己的view
     */
    private var mContext: Context = context
    /**
     * These stay null until set, or until initContentPage fills them. showPage asserts that all
     * four are non-null, so it must not run before initContentPage.
     */
    private var mLoadingView: View? = null
    private var mSuccessView: View? = null
    private var mErrorView: View? = null
    private var mNullView: View? = null

    /**
     * 请求数据监听
     */
    protected var mOnLoadDataListener: OnLoadDataListener? = null

    /**
     * 定义页面状态
     */
    private var mState: PageState = PageState.STATE_LOADING

    protected fun getOnLoadDataListener(): OnLoadDataListener? {
        return mOnLoadDataListener
    }

    /**
     * 加载页
     */
    protected fun setLoadingView(mLoadingView: View?) {
        this.mLoadingView = mLoadingView
    }

    /**
     * 加载错误页
     */
    protected fun setErrorView(mErrorView: View?) {
        this.mErrorView = mErrorView
    }

    /**
     * 空数据
     */
    protected fun setNullView(mNullView: View?) {
        this.mNullView = mNullView
    }

    /**
     * 成功页
     */
    protected fun setSuccessView(mSuccessView: View?) {
        this.mSuccessView = mSuccessView
    }

    /**
     * 加载数据接口
     */
    protected fun setOnReloadDataListener(mOnReloadDataListener: OnLoadDataListener?) {
        mOnLoadDataListener = mOnReloadDataListener
    }

    /**
     * 空数据提示图片，
     */
    private var emptyImg: Int = 0
    /**
     * Zero, the default, keeps the image from the default empty layout; only values above zero are
     * applied.
     */
    protected fun setEmptyImgRes(imgResId: Int) {
        emptyImg = imgResId
    }

    /**
     * 空数据details,
     */
    private var emptyDesc: String? = null
    /**
     * Only initContentPage reads this, so it must be set before that call. A null or empty value
     * keeps the layout's own text.
     */
    protected fun setEmptyDesc(emptyDesc: String?) {
        this.emptyDesc = emptyDesc
    }

    /**
     * 初始化全局页
     */
    protected fun initContentPage() {
        // The pages overlap and fill the whole frame, so visibility alone decides which one is
        // seen.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // 加载中View
        if (mLoadingView == null) {
            mLoadingView = inflate(context, R.layout.framework_default_loading, null) // 默认加载中View
        }
        addView(mLoadingView, params)

        // 加载失败View, 并设置重新加载事件
        if (mErrorView == null) {
            mErrorView = inflate(context, R.layout.framework_default_failed, null)
            //重新加载
            (mErrorView?.findViewById<View>(R.id.btn_reload) as SuperTextView).setOnClickListener { //重新加载数据
                // Only the default error page gets this retry listener; an error view supplied by
                // the caller gets no click handling here.
                loadDataAndRefreshPage()
            }
        }
        addView(mErrorView, params)

        // 数据为空View: 设置为空图片，提示文字
        if (mNullView == null) {
            mNullView = inflate(context, R.layout.framework_default_empty, null)
            // Image and text customisation applies only to the default empty layout, never to a
            // caller-supplied null view.
            if (emptyImg > 0) {
                mNullView?.findViewById<ImageView>(R.id.iv_emptyImg)?.setImageResource(emptyImg)
            }
            if (emptyDesc != null && emptyDesc!!.isNotEmpty()) {
                mNullView?.findViewById<TextView>(R.id.tv_emptyDesc)?.text = emptyDesc
            }
        }
        addView(mNullView, params)

        // 数据加载成功View
        addView(mSuccessView, params)

        // 默认展示加载中
        showPage()
    }

    /**
     * 设置页面显示状态
     */
    fun setPageState(state: PageState) {
        // Setting the current state again does not rerun showPage. Because the initial state is
        // loading, setPageState(STATE_LOADING) right after init does nothing.
        if (mState != state) {
            mState = state
            showPage()
        }
    }

    /**
     * 默认页面重新加载数据
     */
    open fun loadDataAndRefreshPage() {
        // Switching to loading first shows the loading page before the listener starts. The !!
        // throws if no listener was ever set.
        setPageState(PageState.STATE_LOADING)
        mOnLoadDataListener!!.loadData()
    }

    /**
     * 显示不同的页面
     */
    private fun showPage() {
        // Every page is hidden first so that only one stays visible; INVISIBLE still keeps each
        // page in layout.
        mLoadingView!!.visibility = View.INVISIBLE
        mSuccessView!!.visibility = View.INVISIBLE
        mErrorView!!.visibility = View.INVISIBLE
        mNullView!!.visibility = View.INVISIBLE
        when (mState) {
            PageState.STATE_LOADING -> mLoadingView!!.visibility = View.VISIBLE
            PageState.STATE_SUCCESS -> mSuccessView!!.visibility = View.VISIBLE
            PageState.STATE_ERROR -> mErrorView!!.visibility = View.VISIBLE
            PageState.STATE_NULL -> mNullView!!.visibility = View.VISIBLE
        }
    }

    /**
     * 加载数据接口
     */
    interface OnLoadDataListener {
        /**
         * This class never sets a success, error or empty state itself, so whoever implements this
         * must report the result through setPageState.
         */
        fun loadData()
    }


    companion object {
        /**
         * Returns a new Builder on every call, so builders share no state.
         */
        fun builder() = Builder()
    }

    /**
     * builder模式，数据初始化构造
     */
    class Builder {
        private var mContext: Context? = null
        private var mSuccessView: View? = null
        private var mNullView: View? = null
        private var mLoadingView: View? = null
        private var mErrorView: View? = null
        private var mOnLoadDataListener: OnLoadDataListener? = null

        /**
         * 数据为空额外提示配置
         */
        protected var emptyImg: Int = 0
        protected var emptyDesc: String? = null

        /**
         * 创建数据全局框架
         */
        fun setContext(context: Context): Builder {
            mContext = context
            return this
        }

        /**
         * 数据加载成功后 的显示View
         */
        fun setSuccessView(successView: View): Builder {
            mSuccessView = successView
            return this
        }

        /**
         * 数据为空的显示View
         */
        fun setNullView(nullView: View): Builder {
            mNullView = nullView
            return this
        }

        /**
         * 数据加载失败的显示示View
         */
        fun setErrorView(errorView: View): Builder {
            mErrorView = errorView
            return this
        }

        /**
         * 数据加载中的显示示View
         */
        fun setLoadingView(loadingView: View): Builder {
            mLoadingView = loadingView
            return this
        }

        /**
         * 重新加载数据
         */
        fun setOnReloadDataListener(listener: OnLoadDataListener): Builder {
            mOnLoadDataListener = listener
            return this
        }

        /**
         * 配置空数据提示图片
         */
        fun setEmptyImgResId(emptyResId: Int): Builder {
            emptyImg = emptyResId
            return this
        }

        /**
         * 配置空数据提示描述
         */
        fun setEmptyDesc(emptyDesc: String?): Builder {
            this.emptyDesc = emptyDesc
            return this
        }

        /**
         * 构建加载框架
         */
        fun build(): ContentFramework {
            // Context, success view and listener are required; each checkNotNull throws
            // IllegalStateException with its message when the value is missing.
            checkNotNull(mContext) { "Context required." }
            val framework: ContentFramework = ContentFramework(mContext!!)
            checkNotNull(mSuccessView) { "mSuccessView required." }
            framework.setSuccessView(mSuccessView)
            checkNotNull(mOnLoadDataListener) { "setOnReloadDataListener required." }
            framework.setOnReloadDataListener(mOnLoadDataListener)
            // Optional views are passed on only when set, so the framework keeps null and
            // initContentPage falls back to its default layouts.
            if (mNullView != null) framework.setNullView(mNullView)
            if (mLoadingView != null) framework.setLoadingView(mLoadingView)
            if (mErrorView != null) framework.setErrorView(mErrorView)
            if (emptyImg > 0) framework.setEmptyImgRes(emptyImg)
            if (emptyDesc != null && emptyDesc!!.isNotEmpty()) framework.setEmptyDesc(
                emptyDesc
            )
            // Init runs last so that every setting above is already applied. The returned
            // framework shows the loading page and has not yet called the listener.
            framework.initContentPage()
            return framework
        }

    }
}
