/*
 * Shows one searched goods item and, below it, a paged two-column grid of recommended goods, all
 * in one RecyclerView built from vlayout sub-adapters inside a DelegateAdapter. The id, title and
 * cover launch extras start a presenter search. The search callbacks put the result, or an empty
 * view, at adapter index 0 and then request the first recommendation page. That page's callback
 * appends a title adapter at index 1 and a grid adapter at index 2; later pages only refresh index
 * 2. pageNum and recommendGoodsList are shared by the load-more listener and every callback.
 * Tapping goods opens a link in an external app, and each resume checks the clipboard to offer a
 * search popup or an order-upload popup.
 */
package com.yr.dkf.ui.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.coorchice.library.SuperTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.module.module_lib_kotlin.base.BaseFragmentActivityKotlin
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.ClipBoardUtil
import com.module.module_lib_kotlin.utils.DensityUtil
import com.module.module_lib_kotlin.utils.GlideUtils
import com.module.module_lib_kotlin.utils.LogUtil
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.module.module_lib_kotlin.utils.RegexUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.module.module_lib_kotlin.vlayout.BaseDelegateAdapter
import com.module.module_lib_kotlin.vlayout.VLBaseViewHolder
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivityDklgoodsBinding
import com.yr.dkf.dialog.ToUploadOrderPopup
import com.yr.dkf.dialog.TokitSearchPopup
import com.yr.dkf.domain.SearchResultBean
import com.yr.dkf.global.MyApplication
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.http.mSubscribes
import com.yr.dkf.ui.contract.IDklGoodsContract
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.presenter.DklGoodsPresenter
import com.yr.dkf.utils.CheckLogin

class DklGoodsActivity : BaseMvpActivity<ActivityDklgoodsBinding, IDklGoodsContract.Presenter>(), IDklGoodsContract.View {

    /**
     * View type ids returned by getItemViewType of the four sub-adapters; all four share one
     * RecycledViewPool whose per-type caps are keyed by these same numbers in
     * initSearchRecyclerview.
     */
    internal var ADAPTER_EMPTY = 0 //空数据
    internal val ADAPTER_SEARCH = 1 //搜索结果
    internal val ADAPTER_RECOMEND_TITLE = 2 //标题
    internal var ADAPTER_RECOMMEND = 3 //商品推荐

    /**
     * Holds at most three sub-adapters in a fixed order: the search result or empty view at 0, the
     * recommendation title at 1 and the recommendation grid at 2. The callbacks reach them by
     * these indexes, so that order must be kept.
     */
    private var delegateAdapter: DelegateAdapter? = null
    private var viewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Next recommendation page to request. It starts at 1, rises by one when a response reports
     * page.last above page.current, and falls back to 1 when paging ends or a new search starts.
     * The callbacks also test it to choose between finishRefresh and finishLoadMore.
     */
    private var pageNum = 1 //当前页
    /**
     * Set from the title extra in searchData; dklGoodsFailed tests it for three fixed substrings
     * to choose between an empty view and an error message.
     */
    private var keyWord: String? = null //搜索关键字
    override var mPresenter: IDklGoodsContract.Presenter = DklGoodsPresenter()

    override fun getViewBinding() = ActivityDklgoodsBinding.inflate(layoutInflater)

    /**
     * A search runs only when all three extras are non-empty; otherwise the list stays blank.
     * searchData runs before initSearchRecyclerview, so delegateAdapter is still null there and
     * its clear() call does nothing.
     */
    override fun initView() {
        setConstraintLayoutStatusBar(binding.searchView)
        binding.ivBack.clickWithDuration { finish() }
        val id = intent.getStringExtra("id")
        val title = intent.getStringExtra("title")
        val cover = intent.getStringExtra("cover")
        if (!id.isNullOrEmpty() && !title.isNullOrEmpty() && !cover.isNullOrEmpty()) {
            searchData(id, title, cover)
        }
        initSearchRecyclerview()
    }

    private fun initSearchRecyclerview() {
        // Pull-to-refresh is off, so only load-more at the bottom calls getGoodsList; the footer
        // height is 30dp converted to pixels, and the footer stays below the last item once no
        // more data is set.
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setEnableFooterFollowWhenNoMoreData(true)
        binding.smartRefresh.setFooterHeight(DensityUtil.dip2px(30f).toFloat())
        binding.smartRefresh.setOnLoadMoreListener { getGoodsList() }

        val virtualLayoutManager = VirtualLayoutManager(this)

        //设置回收复用池大小，（如果同类的item达到多个的时候，这个要设置）
        VirtualLayoutManager.enableDebugging(false)
        binding.recyclerView.layoutManager = virtualLayoutManager
        viewPool = RecyclerView.RecycledViewPool()
        binding.recyclerView.setRecycledViewPool(viewPool)
        // Single-item types keep one spare view; the result list and grid types keep ten.
        viewPool?.setMaxRecycledViews(ADAPTER_EMPTY, 1)
        viewPool?.setMaxRecycledViews(ADAPTER_SEARCH, 10)
        viewPool?.setMaxRecycledViews(ADAPTER_RECOMEND_TITLE, 1)
        viewPool?.setMaxRecycledViews(ADAPTER_RECOMMEND, 10)
        delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        binding.recyclerView.adapter = delegateAdapter
    }

    /**
     * Resets everything for a new search: removes all sub-adapters, empties the recommendation
     * list and sets pageNum to 1, so the recommendation callback later rebuilds the title and grid
     * from page 1.
     */
    private fun searchData(id: String, title: String, cover: String) {
        binding.smartRefresh.visibility = View.VISIBLE
        hideSoftInput()
        delegateAdapter?.clear()
        recommendGoodsList.clear()
        pageNum = 1
        keyWord = title
        showLoading()
        searchGoods(id, title, cover)
    }

    /**
     * Clearing the DelegateAdapter drops the title and grid adapters as well, so the following
     * recommendation callback sees fewer than three adapters and adds them again. A null goodsBean
     * gives a one-cell empty view; any other value gives a one-cell result row. Both go in at
     * index 0.
     */
    private fun setSearchData(code: String?, goodsBean: SearchResultBean?) {
        delegateAdapter?.clear()
        if (goodsBean == null) {
            val singleLayoutHelper = SingleLayoutHelper()
            singleLayoutHelper.setBgColor(resources.getColor(R.color.white, null))
            val emptyAdapter =
                object : BaseDelegateAdapter(this@DklGoodsActivity, singleLayoutHelper, 1) {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ) = VLBaseViewHolder(
                        View.inflate(
                            this@DklGoodsActivity,
                            R.layout.item_search_good_empty_view,
                            null
                        )
                    )

                    override fun onBindViewHolder(holder: VLBaseViewHolder, position: Int) {
                        // View.inflate with a null parent leaves the item without layout params,
                        // so each bind sets VirtualLayoutManager params for full width and wrapped
                        // height.
                        holder.itemView.layoutParams =
                            VirtualLayoutManager.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    }

                    override fun getItemViewType(position: Int) = ADAPTER_EMPTY
                }
            delegateAdapter?.addAdapter(0, emptyAdapter)
        } else {
            val layoutHelper = LinearLayoutHelper()
            layoutHelper.setBgColor(resources.getColor(R.color.white, null))
            layoutHelper.setDividerHeight(resources.getDimension(R.dimen.qb_px_10).toInt())
            layoutHelper.setPaddingLeft(resources.getDimension(R.dimen.qb_px_5).toInt())
            layoutHelper.setPaddingRight(resources.getDimension(R.dimen.qb_px_8).toInt())
            val searchAdapter =
                object : BaseDelegateAdapter(this@DklGoodsActivity, layoutHelper, 1) {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ) = VLBaseViewHolder(
                        View.inflate(
                            this@DklGoodsActivity,
                            R.layout.item_search_goods_list_view,
                            null
                        )
                    )

                    override fun onBindViewHolder(holder: VLBaseViewHolder, position: Int) {
                        holder.itemView.layoutParams =
                            VirtualLayoutManager.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        val tvEmpty = holder.itemView.findViewById<TextView>(R.id.tv_empty)
                        val tvSaleNum =
                            holder.itemView.findViewById<SuperTextView>(R.id.tv_sale_num)
                        val tvGoodsTitle =
                            holder.itemView.findViewById<TextView>(R.id.tv_goods_title)
                        val ivGoodsImg =
                            holder.itemView.findViewById<ImageFilterView>(R.id.iv_goods_img)
                        // For code "1000" the row shows the tv_empty hint with sales, title and
                        // cover only; prices are left unset and no click handler is added. Any
                        // other code hides the hint, fills in the price, original price and
                        // rebate, and makes the row open the item. A null sales count prints as 0.
                        if (code == "1000") {
                            tvEmpty.visibility = View.VISIBLE
                            goodsBean?.let {
                                tvSaleNum.text = "已售" + (it.sales ?: "0")
                                tvGoodsTitle.text = it.title
                                GlideUtils.loadImage(this@DklGoodsActivity, it.cover, ivGoodsImg)
                            }
                        } else {
                            tvEmpty.visibility = View.GONE
                            val tvPrice = holder.itemView.findViewById<TextView>(R.id.tv_price)
                            val tvOldPrice =
                                holder.itemView.findViewById<TextView>(R.id.tv_price_tokit)
                            val tvFanli = holder.itemView.findViewById<TextView>(R.id.tv_fanli)
                            goodsBean?.let {
                                tvSaleNum.text = "已售" + (it.sales ?: "0")
                                tvGoodsTitle.text = it.title
                                GlideUtils.loadImage(this@DklGoodsActivity, it.cover, ivGoodsImg)
                                tvPrice.text = "￥" + it.buy_price
                                tvOldPrice.text = "原价: ￥" + it.price
                                // The rebate goes through MoneyUtil.floatScaleRemoveFormat with
                                // scale 2 before the currency sign is prepended.
                                tvFanli.text =
                                    "￥" + MoneyUtil.floatScaleRemoveFormat(it.rebate_price, 2)
                            }
                            // A click on this row reaches jupmTokit with the result's id, which
                            // does nothing if that id is null or empty.
                            holder.itemView.clickWithDuration {
                                goodsBean?.let {
                                    jupmTokit(it.id)
                                }
                            }
                        }
                    }

                    override fun getItemViewType(position: Int) = ADAPTER_SEARCH
                }
            delegateAdapter?.addAdapter(0, searchAdapter)
        }
        delegateAdapter?.notifyDataSetChanged()
    }

    /**
     * Collects every recommendation page received since the last search; only searchData clears
     * it. Each success appends rows, and the grid adapter reads this list directly at bind time.
     */
    private val recommendGoodsList = ArrayList<GoodsBean>()
    /**
     * Appends the title and grid adapters after the search adapter, so they land at indexes 1 and
     * 2. homeRecommendGoodsSuccess calls it only while fewer than three adapters exist. The title
     * uses the app_bg colour with qb_px_25 margins above and below.
     */
    private fun setRecommendGoodsAdapter() {
        //推荐标题
        val singleLayoutHelper = SingleLayoutHelper()
        singleLayoutHelper.setBgColor(resources.getColor(R.color.app_bg, null))
        singleLayoutHelper.setMarginTop(resources.getDimension(R.dimen.qb_px_25).toInt())
        singleLayoutHelper.setMarginBottom(resources.getDimension(R.dimen.qb_px_25).toInt())
        val titleAdapter =
            object : BaseDelegateAdapter(this@DklGoodsActivity, singleLayoutHelper, 1) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ) = VLBaseViewHolder(
                    View.inflate(
                        this@DklGoodsActivity,
                        R.layout.item_search_recommend_title,
                        null
                    )
                )

                override fun onBindViewHolder(holder: VLBaseViewHolder, position: Int) {
                    holder.itemView.layoutParams =
                        VirtualLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                }

                override fun getItemViewType(position: Int) = ADAPTER_RECOMEND_TITLE
            }
        delegateAdapter?.addAdapter(titleAdapter)
        //推荐商品
        val gridLayoutHelper = GridLayoutHelper(2)
        gridLayoutHelper.setBgColor(resources.getColor(R.color.app_bg, null))
        gridLayoutHelper.vGap = resources.getDimension(R.dimen.qb_px_15).toInt()
        gridLayoutHelper.hGap = resources.getDimension(R.dimen.qb_px_13).toInt()
        gridLayoutHelper.paddingLeft = resources.getDimension(R.dimen.qb_px_15).toInt()
        gridLayoutHelper.paddingRight = resources.getDimension(R.dimen.qb_px_15).toInt()
        val goodsAdapter =
            object : BaseDelegateAdapter(
                this@DklGoodsActivity,
                gridLayoutHelper,
                recommendGoodsList.size
            ) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ) = VLBaseViewHolder(
                    View.inflate(this@DklGoodsActivity, R.layout.item_home_goods_view, null)
                )

                override fun onBindViewHolder(holder: VLBaseViewHolder, position: Int) {
                    holder.itemView.layoutParams =
                        VirtualLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // Only the padding cell added by getItemCount lies past the list's end. It
                    // stays INVISIBLE so the last row keeps its shape; for example, with 5 goods
                    // there are 6 cells and position 5 is hidden.
                    if (position > recommendGoodsList.size - 1) {
                        holder.itemView.visibility = View.INVISIBLE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        val data = recommendGoodsList[position]
                        val ivGoodsImg = holder.itemView.findViewById<ImageView>(R.id.iv_goods_img)
                        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
                        val tvPrice = holder.itemView.findViewById<TextView>(R.id.tv_price)
                        val tvOldPrice = holder.itemView.findViewById<TextView>(R.id.tv_price_tokit)
                        val tvFanli = holder.itemView.findViewById<TextView>(R.id.tv_fanli)
                        val tvSaleNum = holder.itemView.findViewById<SuperTextView>(R.id.tv_sale_num)
                        GlideUtils.loadImage(this@DklGoodsActivity,data.cover, ivGoodsImg)
                        tvTitle.text = data.title
                        tvPrice.text = "￥"+data.buy_price
                        tvOldPrice.text = "原价: "+"￥"+data.price
                        tvFanli.text = "￥"+MoneyUtil.floatScaleRemoveFormat(data.rebate_price,2)
                        tvSaleNum.text = "已售" + data.sales
                    }
                    // The listener is set on every cell, including the padding cell; the bounds
                    // check makes a tap on that cell do nothing.
                    holder.itemView.clickWithDuration {
                        if (position <= recommendGoodsList.size - 1){
                            val data = recommendGoodsList[position]
                            jupmTokit(data.id)
                        }
                    }
                }

                // Rounds an odd count up to the next even number so the two-column grid never has
                // a half-filled last row: 7 goods give 8 cells, while 6 give 6 and 0 give 0.
                override fun getItemCount(): Int {
                    return if (recommendGoodsList.size % 2 != 0) {
                        recommendGoodsList.size + 1
                    } else {
                        recommendGoodsList.size
                    }
                }

                override fun getItemViewType(position: Int) = ADAPTER_RECOMMEND
            }
        delegateAdapter?.addAdapter(goodsAdapter)
    }

    private fun searchGoods(id: String, title: String, cover: String) {
        mPresenter.dklGoods(id, title, cover)
    }

    /**
     * Requests recommendations for type_id "0" at the current pageNum; this method does not change
     * pageNum, only the callbacks do.
     */
    private fun getGoodsList() {
        val params = mutableMapOf<String, Any?>("type_id" to "0", "current" to pageNum)
        mPresenter.homeRecommendGoods(params)
    }

    /**
     * Does nothing when the id is null or empty or when CheckLogin() returns false. Otherwise it
     * fetches the goods detail and opens data.location as an ACTION_VIEW URI with
     * FLAG_ACTIVITY_NEW_TASK. resolveActivity with MATCH_DEFAULT_ONLY checks that some installed
     * app can handle the URI before startActivity runs; if none can, an install message appears
     * instead. An empty location shows an error message, and the loading dialog is closed on both
     * success and failure.
     */
    internal fun jupmTokit(goodsBeanId: String?) {
        if (!goodsBeanId.isNullOrEmpty()) {
            if (!CheckLogin()) { return }
            RetrofitFactory.apiService.getGoodsDetailV2("0", goodsBeanId).mSubscribe(null,
                onStart = { addDisposable(it);showLoading() },
                onSuccess = {
                    closeLoading()
                    if (it.data?.location.isNullOrEmpty()) {
                        showMsg("跳转错误")
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.parse(it.data?.location)
                        if (MyApplication.instance
                                .packageManager
                                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                            != null
                        ) {
                            startActivity(intent)
                        } else {
                            showMsg("请安装抖音")
                        }
                    }
                },
                onFailed = { _, errorMsg -> closeLoading();showMsg(errorMsg) }
            )
        }
    }

    /**
     * A result counts when it has a non-empty id or the code is "1000". The non-short-circuit `or`
     * evaluates both sides either way. In that case the result row is built and the first
     * recommendation page is requested.
     */
    override fun dklGoodsSuccess(response: BaseResponse<SearchResultBean>) {
        closeLoading()
        if ((!response.data?.id.isNullOrEmpty()) or (response.code == "1000")) {
            setSearchData(response.code,response.data)
            getGoodsList()
        } else {
            // On the other path nothing is added to the list. Only the refresh or load-more
            // indicator is closed, the first adapter is redrawn, and pageNum is updated from the
            // response's page fields.
            if (pageNum == 1) {
                binding.smartRefresh.finishRefresh()
            } else {
                binding.smartRefresh.finishLoadMore()
            }
            if (pageNum > 1) {
                if (delegateAdapter!!.adaptersCount > 0) {
                    delegateAdapter?.findAdapterByIndex(0)?.notifyDataSetChanged()
                    binding.recyclerView.requestLayout()
                }
            }
            // Missing page data counts as 0, so paging ends. For example, last 3 and current 1
            // move pageNum forward and keep load-more on, while last 3 and current 3 reset pageNum
            // to 1 and show no more data.
            val last = response.data?.page?.last ?: 0
            val current = response.data?.page?.current ?: 0
            if (last > current) {
                pageNum += 1
                binding.smartRefresh.setNoMoreData(false)
            } else {
                pageNum = 1
                binding.smartRefresh.setNoMoreData(true)
            }
        }
    }

    /**
     * If the keyword contains all three fixed substrings, the failure is treated as an empty
     * result: the empty view appears and recommendations still load. Otherwise the error message
     * is shown and the indicator closes; finishLoadMore(false) reports the load as failed to
     * SmartRefreshLayout.
     */
    override fun dklGoodsFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        if (!keyWord.isNullOrEmpty() &&
            keyWord!!.contains("抖音") &&
            keyWord!!.contains("口令") &&
            keyWord!!.contains("商品详情")) {
            setSearchData(null, null)
            getGoodsList()
        } else {
            showMsg(errorMsg)
            if (pageNum > 1) {
                if (delegateAdapter!!.adaptersCount > 0) {
                    delegateAdapter?.findAdapterByIndex(0)?.notifyDataSetChanged()
                    binding.recyclerView.requestLayout()
                }
            }
            if (pageNum == 1) {
                binding.smartRefresh.finishRefresh()
            } else {
                binding.smartRefresh.finishLoadMore(false)
            }
        }
    }

    /**
     * Closes the indicator first, then appends the page rows. If the grid already sits at index 2,
     * notifying it is enough, because its getItemCount and bind read recommendationGoodsList live.
     * On the first page after a search, only index 0 exists, so the title and grid adapters are
     * created.
     */
    override fun homeRecommendGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>) {
        if (pageNum == 1) {
            binding.smartRefresh.finishRefresh()
        } else {
            binding.smartRefresh.finishLoadMore()
        }
        response.data?.rows?.let { recommendGoodsList.addAll(it) }
        if (delegateAdapter!!.adaptersCount > 2) {
            delegateAdapter?.findAdapterByIndex(2)?.notifyDataSetChanged()
            binding.recyclerView.requestLayout()
        } else {
            setRecommendGoodsAdapter()
        }
        // Uses the same paging rule as dklGoodsSuccess. For example, last 5 and current 2 make
        // pageNum 3, while last 5 and current 5 reset it to 1 and turn load-more off.
        val last = response.data?.page?.last ?: 0
        val current = response.data?.page?.current ?: 0
        if (last > current) {
            pageNum += 1
            binding.smartRefresh.setNoMoreData(false)
        } else {
            pageNum = 1
            binding.smartRefresh.setNoMoreData(true)
        }
    }

    /**
     * pageNum is left unchanged here, so the next load-more asks for the same page again; the grid
     * is only redrawn with the rows it already holds.
     */
    override fun homeRecommendGoodsFailed(errorCode: String?, errorMsg: String?) {
        if (delegateAdapter!!.adaptersCount > 2) {
            delegateAdapter?.findAdapterByIndex(2)?.notifyDataSetChanged()
        }
        if (pageNum == 1) {
            binding.smartRefresh.finishRefresh()
        } else {
            binding.smartRefresh.finishLoadMore(false)
        }
    }

    /**
     * Runs on every resume, so returning to this screen checks the clipboard again.
     */
    override fun onResume() {
        super.onResume()
        getClipboardDatas()//自动识别链接
    }

    /**
     * The check runs 1000 ms after posting to the decor view. The text needs at least 18
     * characters. A dklRegex match is tested first and wins over is18Numeric. The clipboard is
     * cleared as soon as either popup is triggered, so the next resume does not offer the same
     * text again.
     */
    private fun getClipboardDatas() {
        window?.let {
            it.decorView?.let { vw ->
                vw.postDelayed({
                    var shopInfo = ClipBoardUtil.getClipeBoardContent(this)
                    LogUtil.e("剪切板内容:$shopInfo")
                    if (!shopInfo.isNullOrEmpty() && shopInfo.length >= 18) {
                        if (RegexUtil.dklRegex(shopInfo)){
                            showTokitSearch(this,shopInfo)
                            ClipBoardUtil.clearClipBoard(this)
                        }else if(RegexUtil.is18Numeric(shopInfo)){
                            showTouploadOrder(this,shopInfo)
                            ClipBoardUtil.clearClipBoard(this)
                        }
                    }
                }, 1000)
            }
        }
    }

    /**
     * Queries dkl2GoodsV2 with the clipboard text and 1. The second and third callbacks of
     * mSubscribes are identical: each closes loading and, if data is present, shows a single-use
     * TokitSearchPopup. The last callback only closes loading, and closing happens only when the
     * context is a BaseFragmentActivityKotlin.
     */
    private fun showTokitSearch(context: Context, search: String) {
        showLoading()
        RetrofitFactory.apiService.dkl2GoodsV2(search,1).mSubscribes(
            null,
            {
                if (context is BaseFragmentActivityKotlin<*>) {
                    context.closeLoading()
                }
                if (it.data != null){
                    val popup = TokitSearchPopup(context,it.data)
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .setPopupCallback(object :SimpleCallback(){
                            override fun onDismiss(popupView: BasePopupView) {
                                // When the popup's toSearch flag is set at dismiss, a new
                                // DklGoodsActivity starts with the result's id, title and cover;
                                // its initView searches only if all three are non-empty.
                                if(popup.toSearch){
                                    val intent = Intent(context,DklGoodsActivity::class.java)
                                    intent.putExtra("id",it.data?.id)
                                    intent.putExtra("title",it.data?.title)
                                    intent.putExtra("cover",it.data?.cover)
                                    context.startActivity(intent)
                                }
                            }
                        })
                        .asCustom(popup)
                        .show()
                }
            },
            {
                if (context is BaseFragmentActivityKotlin<*>) {
                    context.closeLoading()
                }
                if (it.data != null){
                    val popup = TokitSearchPopup(context,it.data)
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .setPopupCallback(object :SimpleCallback(){
                            override fun onDismiss(popupView: BasePopupView) {
                                if(popup.toSearch){
                                    val intent = Intent(context,DklGoodsActivity::class.java)
                                    intent.putExtra("id",it.data?.id)
                                    intent.putExtra("title",it.data?.title)
                                    intent.putExtra("cover",it.data?.cover)
                                    context.startActivity(intent)
                                }
                            }
                        })
                        .asCustom(popup)
                        .show()
                }
            },
            { _, _ ->
                if (context is BaseFragmentActivityKotlin<*>) {
                    context.closeLoading()
                }
            }
        )
    }

    /**
     * Shows a single-use popup for the 18-digit number; if the popup's toSearch flag is set when
     * it is dismissed, OrderUploadActivity opens with that number under the "order" extra.
     */
    private fun showTouploadOrder(context: Context, orderNum: String) {
        val popup = ToUploadOrderPopup(context,orderNum)
        XPopup.Builder(context)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .setPopupCallback(object :SimpleCallback(){
                override fun onDismiss(popupView: BasePopupView) {
                    if(popup.toSearch){
                        val intent = Intent(context,OrderUploadActivity::class.java)
                        intent.putExtra("order",orderNum)
                        context.startActivity(intent)
                    }
                }
            })
            .asCustom(popup)
            .show()
    }
}
