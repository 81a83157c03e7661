/*
 * Wraps a RecyclerView and a SmartRefreshLayout in the page-state handling of ContentFramework, so
 * a list page can pull to refresh and load further pages. The nested Builder collects the adapter,
 * mode, views and paging settings and checks the required ones. It pushes them into private
 * setters and only then calls initView, which reads them once to inflate the layout, wire the
 * RecyclerView, and turn on pull-to-refresh and adapter load-more as the RefeshAndLoadMode asks.
 * Results come back through the public methods: refreshSuccesse replaces the list,
 * loadmoreSuccesse appends to it, and the failure methods report errors. Each of these stops the
 * refresh spinner where needed, decides whether another page exists and picks the page state,
 * sharing isRefresh, mCurrentCounter and mTotalCounter between calls.
 */
package com.module.module_lib_kotlin.framework

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.module.module_lib_kotlin.R
import com.module.module_lib_kotlin.utils.ResourcesUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 可以实现下拉刷新、上拉加载更多的ContentFramework
 */
class PtrFramework<V>(context: Context) : ContentFramework(context) {

    /**
     * Context used to inflate the framework layout and the default empty view.
     */
    private var mContext: Context = context

    //针对这个布局，他提供了多钟滚动模式
    private var mMode: RefeshAndLoadMode? = null
    /**
     * Only looked up when the mode includes refresh; otherwise it stays null, and every
     * finishRefresh call below does nothing.
     */
    private var mSmartRefresh: SmartRefreshLayout? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * The Builder refuses to build without an adapter, so the !! accesses in the refresh methods
     * can rely on it after build.
     */
    private var mAdapter: BaseQuickLoadMoreAdapter<V, BaseViewHolder>? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var mItemAnimator: RecyclerView.ItemAnimator? = null
    /**
     * Root of the inflated framework_smartrefresh layout; recyclerView and smartRefresh are found
     * inside it, and the whole layout becomes the parent's success view.
     */
    private var mView: View? = null
    private var mLoadmoreView: BaseLoadMoreView? = null
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    /**
     * One view can serve as the adapter's empty slot and as the parent's null view, so it is
     * detached from any parent before each reuse, since an Android View may have only one parent.
     */
    private var mEmptyView: View? = null
    /**
     * In this class it is only shown on the isUserAllView failure path, placed inside the adapter
     * rather than as a separate page.
     */
    private var mFailedView: View? = null
    /**
     * Shown inside the adapter while an isUserAllView reload runs; the next refreshSuccesse puts
     * mEmptyView back in that slot.
     */
    private var mLoadedView: View? = null
    /**
     * True from the start of a pull-to-refresh until a refresh result arrives; it blocks a second
     * loadData meanwhile and tells the result methods to stop the spinner.
     */
    private var isRefresh = false
    /**
     * initRecyclerView checks this flag before isShowNullView, so when both are true the empty
     * view goes into the adapter.
     */
    private var isShowEmptyView = false
    /**
     * Also makes an empty or null refresh result switch the page to STATE_NULL instead of
     * STATE_SUCCESS.
     */
    private var isShowNullView = false

    //因为要设置多个，所以用一个列表
    private var itemDecorations: MutableList<RecyclerView.ItemDecoration>? = null //用于装饰reyclerview
    private var mHasFixedSize = false

    /**
     * Most values set by these private setters are read only in initView, so they take effect only
     * when set before it, as build does; mode and the paging fields are read again on every
     * result.
     */
    private fun setLoadmoreView(mLoadmoreView: BaseLoadMoreView) {
        this.mLoadmoreView = mLoadmoreView
    }

    private fun setEmptyView(mEmptyView: View) {
        this.mEmptyView = mEmptyView
    }

    private fun setmFailedView(mFailedView: View) {
        this.mFailedView = mFailedView
    }

    private fun setmLoadedView(mLoadedView: View) {
        this.mLoadedView = mLoadedView
    }

    private fun setShowEmptyView(isShowEmptyView: Boolean) {
        this.isShowEmptyView = isShowEmptyView
    }

    private fun setShowNullView(showNullView: Boolean) {
        isShowNullView = showNullView
    }

    private fun setAdapter(mAdapter: BaseQuickLoadMoreAdapter<V, BaseViewHolder>) {
        this.mAdapter = mAdapter
    }

    private fun setLayoutManager(mLayoutManager: RecyclerView.LayoutManager) {
        this.mLayoutManager = mLayoutManager
    }

    private fun setItemAnimator(mItemAnimator: RecyclerView.ItemAnimator) {
        this.mItemAnimator = mItemAnimator
    }

    private fun setMode(mMode: RefeshAndLoadMode) {
        this.mMode = mMode
    }

    private fun setOnLoadMore(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    private fun setHasFixedSize(mHasFixedSize: Boolean) {
        this.mHasFixedSize = mHasFixedSize
    }

    /**
     * 设置RecyclerView的装饰
     */
    private fun setItemDecoration(mItemDecoration: RecyclerView.ItemDecoration) {
        // Created on first use; initRecyclerView skips decorations while the list is still null.
        if (itemDecorations == null) {
            itemDecorations = ArrayList()
        }
        itemDecorations?.add(mItemDecoration)
    }

    /**
     * 设置RecyclerView的装饰
     *
     * @param mItemDecorations 可以设置多个Decoration
     */
    private fun setItemDecorations(mItemDecorations: List<RecyclerView.ItemDecoration>) {
        if (itemDecorations == null) {
            itemDecorations = ArrayList()
        }
        // Appends, so repeated calls add up rather than replace.
        itemDecorations?.addAll(mItemDecorations)
    }

    private fun addItemDecoration(mItemDecoration: RecyclerView.ItemDecoration) {
        // Before initView there is no RecyclerView, and the decoration is dropped rather than
        // stored.
        if (null != mRecyclerView) {
            mRecyclerView!!.addItemDecoration(mItemDecoration)
        }
    }

    /**
     * index is the position in RecyclerView's decoration order.
     */
    private fun addItemDecoration(mItemDecoration: RecyclerView.ItemDecoration, index: Int) {
        if (null != mRecyclerView) {
            mRecyclerView!!.addItemDecoration(mItemDecoration, index)
        }
    }

    private fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
        if (null != mRecyclerView) {
            mRecyclerView!!.addOnScrollListener(listener)
        }
    }

    private fun removeOnScrollListener(listener: RecyclerView.OnScrollListener) {
        if (null != mRecyclerView) {
            mRecyclerView!!.removeOnScrollListener(listener)
        }
    }

    /**
     * Does nothing before initView has created the RecyclerView.
     */
    fun clearOnScrollListeners() {
        if (null != mRecyclerView) {
            mRecyclerView!!.clearOnScrollListeners()
        }
    }

    /**
     * With needPageSize on, any page with fewer items than this ends load-more.
     */
    private fun setmPageSize(mPageSize: Int) {
        this.mPageSize = mPageSize
    }

    private fun setNeedPageSize(needPageSize: Boolean) {
        this.needPageSize = needPageSize
    }

    private fun setUserAllView(userAllView: Boolean) {
        isUserAllView = userAllView
    }

    /**
     * 获取RecyclerView
     */
    fun getRecyclerView(): RecyclerView? {
        // Null until initView runs; after Builder.build it is the RecyclerView from the inflated
        // layout.
        return mRecyclerView
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        //获取成功状态的界面
        mView = FrameLayout.inflate(mContext, R.layout.framework_smartrefresh, null)
        initRecyclerView()
        // SINGLE_REFESH gets only pull-to-refresh, SINGLE_LOADMODE only adapter load-more,
        // REFESH_AND_LOAD both; NONE or a null mode gets neither.
        if (RefeshAndLoadMode.SINGLE_REFESH == mMode || RefeshAndLoadMode.REFESH_AND_LOAD == mMode) {
            initSmartRefresh()
        }
        if (RefeshAndLoadMode.SINGLE_LOADMODE == mMode || RefeshAndLoadMode.REFESH_AND_LOAD == mMode) {
            initLoadmore()
        }
        // Must follow the wiring above so the parent receives the fully set up layout before its
        // initContentPage runs.
        setSuccessView(mView)
        initContentPage()
    }

    /**
     * Adapter item count after the last refresh or load-more, compared with mTotalCounter when the
     * page-size rule does not apply.
     */
    private var mCurrentCounter = 0
    /**
     * Set only by refreshSuccesse(total, data); zero or less means the total is unknown, and
     * isLoadMore then decides from whether the page had items.
     */
    private var mTotalCounter = 0
    private var needPageSize = false
    /**
     * Default page length; the Builder always overwrites it with its own value, also 20 by
     * default.
     */
    private var mPageSize = 20
    private fun initRecyclerView() {
        // Looked up inside mView, so this has to run after the inflate in initView.
        mRecyclerView = mView?.findViewById<View>(R.id.recyclerView) as RecyclerView

        //设置layoutManager
        if (mLayoutManager == null) {
            // With no manager from the Builder the list uses a LinearLayoutManager, which is
            // vertical by default.
            mLayoutManager = LinearLayoutManager(mContext)
        }
        mRecyclerView?.layoutManager = mLayoutManager
        //设置动画
        if (mItemAnimator == null) {
            mItemAnimator = DefaultItemAnimator()
        }
        mRecyclerView?.itemAnimator = mItemAnimator
        //如果有设置Decoration
        if (itemDecorations != null) {
            // Applied in the order the Builder collected them.
            for (mItemDecoration in itemDecorations!!) {
                mRecyclerView?.addItemDecoration(mItemDecoration)
            }
        }
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.setHasFixedSize(mHasFixedSize)

        //如果有设置空显示
        if (isShowEmptyView) {
            //设置默认的空视图
            if (mEmptyView == null) {
                // Only inflated when the Builder supplied no empty view; a supplied view keeps its
                // own layout params.
                mEmptyView = FrameLayout.inflate(mContext, R.layout.framework_default_empty, null)
                // MATCH_PARENT for both sides, so the empty view fills the RecyclerView.
                mEmptyView?.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            mAdapter?.setEmptyView(mEmptyView!!)
        } else if (isShowNullView) {
            if (mEmptyView == null) {
                mEmptyView = FrameLayout.inflate(mContext, R.layout.framework_default_empty, null)
                mEmptyView?.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // In null-view mode the empty view goes to the parent for STATE_NULL instead of into
            // the adapter here.
            setNullView(mEmptyView)
        }
        //设置默认的错误视图
        if (null == mFailedView) {
            // Only the default failure view gets a reload button that reruns
            // loadDataAndRefreshPage; a view from setErrorView gets no listener in this class.
            mFailedView = FrameLayout.inflate(context, R.layout.framework_default_failed, null)
            val btnRealod = mFailedView?.findViewById<SuperTextView>(R.id.btn_reload)
            btnRealod?.setOnClickListener(View.OnClickListener {//错误点击事件
                loadDataAndRefreshPage()
            })
        }
        //设置默认的加载中视图
        if (null == mLoadedView) {
            mLoadedView = FrameLayout.inflate(context, R.layout.framework_default_loading, null)
        }
    }

    /**
     * 初始化smartRefresh
     */
    private fun initSmartRefresh() {
        //设置默认打开下拉刷新功能
        mSmartRefresh = mView?.findViewById(R.id.smartRefresh)
        // SmartRefreshLayout's own load-more stays off because paging runs through the adapter's
        // load-more module set up in initLoadmore.
        mSmartRefresh?.setEnableRefresh(true)
        mSmartRefresh?.setEnableLoadMore(false)
        mSmartRefresh?.setOnRefreshListener {
            // Ignores further pulls until a refresh result clears the flag.
            if (!isRefresh) {
                isRefresh = true
                getOnLoadDataListener()?.loadData()
            }
        }
    }

    /**
     * When true, loading and failure views are shown as the adapter's empty content inside the
     * list instead of replacing the whole page.
     */
    private var isUserAllView = false //是否使用自己全部的界面，如果true，就是不添加空白页、错误页，而是添加到adapter里面

    /**
     * 刷新的状态，不让他操作替换界面，加载成功，界面显示为具体数据
     * 这里负责重写父类的方法，以兼容下拉刷新、上拉加载更多的模式
     */
    override fun loadDataAndRefreshPage() {
        if (isUserAllView) {
            //判断是否是使用adapter显示空页面或错误界面
            setPageState(PageState.STATE_SUCCESS) //占位的颜面可以显示
            // Detached first because the adapter will host it and a View may have only one parent.
            ResourcesUtil.removeSelfFromParent(mLoadedView) //先将加载中视图移除父布局

            mAdapter?.setEmptyView(mLoadedView!!) // 设置空布局

            // With no items the adapter shows its empty view, which is now the loading view.
            mAdapter?.setNewInstance(ArrayList()) //设置空数据

            // 结束上拉加载
            mAdapter?.loadMoreModule?.loadMoreEnd(false)

            // 加载数据
            getOnLoadDataListener()?.loadData()
        } else {
            // Otherwise the parent switches between its own loading, error and success pages.
            super.loadDataAndRefreshPage()
        }
    }

    /**
     * 设置上拉加载更多的视图以及状态
     */
    private fun initLoadmore() {
        //设置加载更多的View
        if (mLoadmoreView == null) {
            // Default footer when the Builder gave none.
            mLoadmoreView = CustomLoadMoreView()
        }
        //设置加载更多的视图
        mAdapter?.loadMoreModule?.loadMoreView = mLoadmoreView!!
        //设置加载更多打开
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        //监听加载更多
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // The footer stays in its loading state until loadmoreSuccesse or loadmoreFailded
            // reports back.
            mOnLoadMoreListener?.loadMore() //执行加载更多
        }
    }

    /**
     * 用来加载刷新后的页面数据，肯定是新重新取出、重新绑定得到数据，不是追加得到
     * @param data 刷新得到的数据
     */
    fun refreshSuccesse(data: List<V>?) {
        // A total of 0 makes isLoadMore decide only from the page: a non-empty page leaves
        // load-more open and an empty one ends it.
        refreshSuccesse(0, data)
    }

    /**
     * 用来加载刷新后的页面数据，肯定是新重新取出、重新绑定得到数据，不是追加得到
     * @param total 总条数
     * @param data  刷新得到的数据
     */
    fun refreshSuccesse(total: Int, data: List<V>?) {
        //移除上一次刷新时可能显示的错误页或者是空白页
        ResourcesUtil.removeSelfFromParent(mEmptyView)
        // 添加空布局显示
        mEmptyView?.let { mAdapter?.setEmptyView(it) }
        //清空
        mAdapter?.setNewInstance(ArrayList())
        //加入
        data?.let { mAdapter?.addData(it) }
        //记录总数和当前条数
        mTotalCounter = total
        // Counted after the reset, so it equals the size of data, or 0 when data is null.
        mCurrentCounter = mAdapter?.data?.size ?: 0

        // A refresh not started by pulling leaves isRefresh false, and the spinner call is
        // skipped.
        if (isRefresh) {
            //刷新
            mSmartRefresh?.finishRefresh()
            isRefresh = false
        }

        //如果含有加载更多
        if (RefeshAndLoadMode.SINGLE_LOADMODE == mMode || RefeshAndLoadMode.REFESH_AND_LOAD == mMode) {
            //让加载更多重新开始能用
            mAdapter!!.loadMoreModule.isEnableLoadMore = true

            // The page-size rule wins when it is on and the page has items: with mPageSize 20, a
            // 12-item page ends load-more and a 20-item page leaves it open; an empty or null page
            // goes to isLoadMore instead.
            if (needPageSize && !data.isNullOrEmpty()) {
                //如果需要判断pageSize
                //判断是否还有下一页
                if (data.size < mPageSize) {
                    //加载完毕
                    mAdapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    mAdapter?.loadMoreModule?.loadMoreComplete()
                }
            } else {
                //不需要判断pageSize，则由mCurrentCounter和mTotalCounter来进行判断是否可以加载更多
                isLoadMore(data)
            }
        }
        // An empty result reaches STATE_NULL only in null-view mode; otherwise the success page
        // shows and the adapter displays its empty view.
        if (null == data || data.isEmpty()) {
            if (isShowNullView) {
                setPageState(PageState.STATE_NULL)
            } else {
                //成功
                setPageState(PageState.STATE_SUCCESS)
            }
        } else {
            //成功
            setPageState(PageState.STATE_SUCCESS)
        }
    }

    /**
     * 用来加载刷新后的页面数据，肯定是新重新取出、重新绑定得到数据，不是追加得到
     * @param hasNext 是否还有下一页
     * @param data 刷新得到的数据
     */
    fun refreshSuccesse(hasNext: Boolean, data: List<V>?) {
        //移除上一次刷新时可能显示的错误页或者是空白页
        ResourcesUtil.removeSelfFromParent(mEmptyView)
        // With both empty-view flags off and no view from the builder there is none to set.
        mEmptyView?.let { mAdapter?.setEmptyView(it) }
        //清空
        mAdapter?.setNewInstance(ArrayList())
        //加入
        data?.let { mAdapter?.addData(it) }
        //记录当前条数
        mCurrentCounter = mAdapter?.data?.size ?: 0

        // Same spinner handling as the total-based refreshSuccesse.
        if (isRefresh) {
            //刷新
            mSmartRefresh?.finishRefresh()
            isRefresh = false
        }
        //如果含有加载更多
        if (RefeshAndLoadMode.SINGLE_LOADMODE == mMode || RefeshAndLoadMode.REFESH_AND_LOAD == mMode) {
            //让加载更多重新开始能用
            mAdapter!!.loadMoreModule.isEnableLoadMore = true

            // hasNext is ignored while the page-size rule applies: hasNext true with 5 items and
            // mPageSize 20 still ends load-more.
            if (needPageSize && !data.isNullOrEmpty()) {
                //如果需要判断pageSize
                //判断是否还有下一页
                if (data.size < mPageSize) {
                    //加载完毕
                    mAdapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    mAdapter?.loadMoreModule?.loadMoreComplete()
                }
            } else {
                //不需要判断pageSize，则由hasNext来进行判断是否可以加载更多
                isLoadMore(hasNext)
            }
        }
        // Same page-state choice as the total-based refreshSuccesse.
        if (null == data || data.isEmpty()) {
            if (isShowNullView) {
                setPageState(PageState.STATE_NULL)
            } else {
                //成功
                setPageState(PageState.STATE_SUCCESS)
            }
        } else {
            //成功
            setPageState(PageState.STATE_SUCCESS)
        }
    }

    /**
     * 刷新失败
     *
     * @param info 刷新失败的错误信息
     */
    fun refreshFailded(info: String?) {
        // Only the isUserAllView path stops the spinner and resets isRefresh here.
        if (isUserAllView) {
            //如果使用带的
            //移除上一次刷新时可能显示的错误页或者是空白页
            ResourcesUtil.removeSelfFromParent(mFailedView)
            mAdapter?.setEmptyView(mFailedView!!)
            // Emptying the list lets the failure view show as the adapter's empty content.
            mAdapter?.setNewInstance(null)
            // 结束上拉加载
            mAdapter?.loadMoreModule?.loadMoreEnd(false)

            if (isRefresh) {
                //刷新
                mSmartRefresh?.finishRefresh()
                isRefresh = false
            }
            // Success state keeps the list, now holding the failure view, visible.
            setPageState(PageState.STATE_SUCCESS) //让占位界面也能显示出来
        } else {
            // Otherwise the parent switches to its error page.
            setPageState(PageState.STATE_ERROR)
        }
    }

    /**
     * 加载更多出现了错误
     */
    fun loadmoreFailded() {
        // Puts the footer into its failed state; mCurrentCounter and the list stay as they were.
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 上拉加载更多成功，进行列表追加
     * @param data 上拉加载更多的数据
     */
    fun loadmoreSuccesse(data: List<V>?) {
        //加入
        if (data != null) {
            // Appends to the existing items; a null list leaves the items and the footer's loading
            // state untouched.
            mAdapter?.addData(data)
            //记录当前条数
            mCurrentCounter = mAdapter?.data?.size ?: 0

            // Outside the page-size rule, mTotalCounter still holds the value from the last
            // refreshSuccesse(total, data): with total 45, counts of 20 and 40 keep load-more
            // open, and 45 ends it.
            if (needPageSize && !data.isNullOrEmpty()) {
                //如果需要判断pageSize
                //判断是否还有下一页
                if (data.size < mPageSize) {
                    //加载完毕
                    mAdapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    mAdapter?.loadMoreModule?.loadMoreComplete()
                }
            } else {
                //不需要判断pageSize，则由mCurrentCounter和mTotalCounter来进行判断是否可以加载更多
                isLoadMore(data)
            }
        }
    }

    /**
     * 带有是否可以加载更多来控制加载更多是否重置
     *
     * @param hasNext 告诉该是否还有下一页启用
     * @param data 上拉加载更多的数据
     */
    fun loadmoreSuccesse(hasNext: Boolean, data: List<V>?) {
        //加入
        if (data != null) {
            // Appends; a null list leaves the items and the footer untouched.
            mAdapter?.addData(data)
            //记录当前条数
            mCurrentCounter = mAdapter?.data?.size ?: 0


            // hasNext only counts when the page-size rule does not apply, as in
            // refreshSuccesse(hasNext, data).
            if (needPageSize && !data.isNullOrEmpty()) {
                //如果需要判断pageSize
                //判断是否还有下一页
                if (data.size < mPageSize) {
                    //加载完毕
                    mAdapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    mAdapter?.loadMoreModule?.loadMoreComplete()
                }
            } else {
                //不需要判断pageSize，则由hasNext来进行判断是否可以加载更多
                isLoadMore(hasNext)
            }
        }
    }

    /**
     * 由mCurrentCounter和mTotalCounter来进行判断是否可以加载更多
     */
    private fun isLoadMore(data: List<V>?) {
        //如果总数小于1
        if (mTotalCounter <= 0) {
            //如果data是null或者data的size小于1
            if (data == null || data.size < 1) {
                //没有更多数据
                mAdapter?.loadMoreModule?.loadMoreEnd(false)
            } else {
                //加载完毕，因为data>=1
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
        } else {
            // With total 45: a count of 40 keeps load-more open, while 45 or more ends it.
            if (mCurrentCounter >= mTotalCounter) {
                //判断当前数据是否已经大于等于了总数，如果大于，则代表没有更多数据
                //加载完毕
                mAdapter?.loadMoreModule?.loadMoreEnd(false)
            } else {
                //当前条数小于总数，还有更多数据，本次加载完成
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    /**
     * 由hasNext来进行判断是否可以加载更多
     */
    private fun isLoadMore(hasNext: Boolean) {
        //如果没有下一页
        if (!hasNext) {
            //没有更多数据
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
        } else {
            //加载完毕
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * 刷新模式
     */
    enum class RefeshAndLoadMode {
        /**
         * NONE wires neither refresh nor load-more, the same as leaving the mode unset in the
         * Builder.
         */
        NONE,  //无刷新和加载更多
        SINGLE_REFESH,  //单刷新
        SINGLE_LOADMODE,  //单加载更多
        REFESH_AND_LOAD //刷新和加载更多
    }

    /**
     * 上拉更多监听
     */
    interface OnLoadMoreListener {
        /**
         * 上拉加载更多
         */
        fun loadMore()
    }

    /**
     * Holds every setting until build, which validates and applies them in one pass; changes made
     * after build do not reach the framework it returned.
     */
    class Builder<T> {
        //构造者可以设置所有的东西
        private var mPtrFramework: PtrFramework<T>? = null
        private var mContext: Context? = null
        private var mMode: RefeshAndLoadMode? = null
        private var mAdapter: BaseQuickLoadMoreAdapter<T, BaseViewHolder>? = null
        private var mHasFixedSize = false
        private var mLayoutManager: RecyclerView.LayoutManager? = null
        private var mItemAnimator: RecyclerView.ItemAnimator? = null
        private var mLoadmoreView: BaseLoadMoreView? = null
        private var mEmptyView: View? = null
        private var mLoadingView: View? = null
        private var mErrorView: View? = null
        private var needPageSize = false // 是否需要判断分页的pageSize参数
        private var mPageSize = 20 // 分页的默认pageSize
        /**
         * Defaults to true here, while the framework's own field defaults to false; build always
         * passes it on, so the adapter empty view is used unless turned off.
         */
        private var isShowEmptyView = true // 标记是否显示无数据的控件
        /**
         * Only takes effect when isShowEmptyView is false, since initRecyclerView checks that flag
         * first.
         */
        private var isShowNullView = false // 标记是否显示无数据的控件（此view的显示是在有数据时隐藏，没数据时显示）

        private var isUseAllView = false //是否使用自己全部的界面

        //因为要设置多个，所以用一个列表
        private var itemDecorations: MutableList<RecyclerView.ItemDecoration> = ArrayList() //用于装饰reyclerview
        /**
         * Required; build fails without it.
         */
        private var mOnLoadDataListener: ContentFramework.OnLoadDataListener? = null
        /**
         * Required only when the mode includes load-more.
         */
        private var mOnLoadMoreListene: OnLoadMoreListener? = null
        /**
         * Forwarded only when greater than 0.
         */
        protected var emptyImg = 0
        protected var emptyDesc: String? = null

        fun setContext(mContext: Context?): Builder<T> {
            this.mContext = mContext
            return this
        }

        fun setMode(mMode: RefeshAndLoadMode?): Builder<T> {
            this.mMode = mMode
            return this
        }

        fun setPageSize(mPageSize: Int): Builder<T> {
            this.mPageSize = mPageSize
            return this
        }

        fun setNeedPageSize(needPageSize: Boolean): Builder<T> {
            this.needPageSize = needPageSize
            return this
        }

        fun setHasFixedSize(mHasFixedSize: Boolean): Builder<T> {
            this.mHasFixedSize = mHasFixedSize
            return this
        }

        fun setUseAllView(useAllView: Boolean): Builder<T> {
            isUseAllView = useAllView
            return this
        }

        fun setLayoutManager(mLayoutManager: RecyclerView.LayoutManager?): Builder<T> {
            this.mLayoutManager = mLayoutManager
            return this
        }

        fun setAdapter(mAdapter: BaseQuickLoadMoreAdapter<T, BaseViewHolder>?): Builder<T> {
            this.mAdapter = mAdapter
            return this
        }

        fun setItemAnimator(mItemAnimator: RecyclerView.ItemAnimator?): Builder<T> {
            this.mItemAnimator = mItemAnimator
            return this
        }

        fun setLoadmoreView(mLoadmoreView: BaseLoadMoreView?): Builder<T> {
            this.mLoadmoreView = mLoadmoreView
            return this
        }

        fun setEmptyView(mEmptyView: View?): Builder<T> {
            this.mEmptyView = mEmptyView
            return this
        }

        fun setShowEmptyView(isShowEmptyView: Boolean): Builder<T> {
            this.isShowEmptyView = isShowEmptyView
            return this
        }

        fun setShowNullView(showNullView: Boolean): Builder<T> {
            isShowNullView = showNullView
            return this
        }

        fun setOnLoadDataListener(mOnLoadDataListener: ContentFramework.OnLoadDataListener?): Builder<T> {
            this.mOnLoadDataListener = mOnLoadDataListener
            return this
        }

        fun setOnLoadMore(mOnLoadMoreListene: OnLoadMoreListener?): Builder<T> {
            this.mOnLoadMoreListene = mOnLoadMoreListene
            return this
        }

        fun setErrorView(mErrorView: View?): Builder<T> {
            this.mErrorView = mErrorView
            return this
        }

        fun setLoadingView(mLoadingView: View?): Builder<T> {
            this.mLoadingView = mLoadingView
            return this
        }

        /**
         * 设置空布局的图标
         */
        fun setEmptyImgResId(emptyResId: Int): Builder<T> {
            emptyImg = emptyResId
            return this
        }

        /**
         * 设置空布局的文本值
         */
        fun setEmptyDesc(emptyDesc: String?): Builder<T> {
            this.emptyDesc = emptyDesc
            return this
        }

        /**
         * 设置单独的一个recyclerview的item对齐方案
         */
        fun setItemdecoration(itemDecoration: RecyclerView.ItemDecoration): Builder<T> {
            // Decorations add up across calls and are applied in the order added.
            itemDecorations.add(itemDecoration)
            return this
        }

        //最终的构建方法
        fun build(): PtrFramework<T> {
            //要求必须没有为null的
            checkNotNull(mContext) { "setContext required." }
            // checkNotNull throws IllegalStateException with the given message when a required
            // value is missing.
            checkNotNull(mAdapter) { "setBaseQuickAdapter required." }
            checkNotNull(mOnLoadDataListener) { "setOnLoadDataListener required." }
            //设置
            mPtrFramework = PtrFramework(mContext!!)


            //设置
            mPtrFramework?.setAdapter(mAdapter!!)

            mPtrFramework?.setHasFixedSize(mHasFixedSize)

            //设置刷新加载数据的加载器(因为判断了，所以肯定不为空)
            mPtrFramework?.setOnReloadDataListener(mOnLoadDataListener)

            //开启无数据view的显示
            mPtrFramework?.setShowEmptyView(isShowEmptyView)

            // 构造 pagesize等参数
            mPtrFramework?.setmPageSize(mPageSize)
            mPtrFramework?.setNeedPageSize(needPageSize)

            mPtrFramework?.setShowNullView(isShowNullView)

            mPtrFramework?.setUserAllView(isUseAllView)

            // A null mode leaves the framework's mode null, so neither refresh nor load-more is
            // wired; a load-more mode also requires a load-more listener.
            if (mMode != null) {
                //如果选择模式
                mPtrFramework?.setMode(mMode!!)
                //如果含有加载更多的
                if (RefeshAndLoadMode.SINGLE_LOADMODE == mMode || RefeshAndLoadMode.REFESH_AND_LOAD == mMode) {
                    //要求有上拉加载更多的监听器
                    checkNotNull(mOnLoadMoreListene) { "setOnLoadMore required." }
                    mPtrFramework?.setOnLoadMore(mOnLoadMoreListene!!)
                }
            }
            //设置layoutManager
            if (mLayoutManager != null) {
                mPtrFramework?.setLayoutManager(mLayoutManager!!)
            }
            //设置空布局的view
            if (mEmptyView != null) {
                // Replaces the default empty view that initRecyclerView would otherwise inflate.
                mPtrFramework?.setEmptyView(mEmptyView!!)
            }
            //设置loadmoreView
            if (mLoadmoreView != null) {
                mPtrFramework?.setLoadmoreView(mLoadmoreView!!)
            }
            //设置动画
            if (mItemAnimator != null) {
                mPtrFramework?.setItemAnimator(mItemAnimator!!)
            }
            //设置加载中的view
            if (mLoadingView != null) {
                mPtrFramework?.setmLoadedView(mLoadingView!!)
            }
            //设置错误界面的view
            if (mErrorView != null) {
                mPtrFramework?.setmFailedView(mErrorView!!)
            }
            //设置ItemDecoration
            if (!itemDecorations.isEmpty()) {
                // This and the setters below must run before the initView call at the end, which
                // reads the collected values only once.
                mPtrFramework?.setItemDecorations(itemDecorations)
            }
            //设置空布局图标
            if (emptyImg > 0) {
                mPtrFramework?.setEmptyImgRes(emptyImg)
            }
            //设置空布局文本
            if (emptyDesc != null && emptyDesc!!.isNotEmpty()) {
                // Empty or null text is not forwarded.
                mPtrFramework?.setEmptyDesc(emptyDesc)
            }


            //初始化界面
            mPtrFramework?.initView()

            //返回具体的Framework
            return mPtrFramework!!
        }
    }
}
