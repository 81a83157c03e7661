/*
 * Runs the product search screen: a submitted keyword goes to the search presenter, and its
 * callbacks rebuild a vlayout DelegateAdapter that shows one of two things. It either shows a
 * single result card (or a not-found card) followed by a paged two-column recommendation grid, or
 * it shows a paged two-column grid of matching goods, with an empty state when nothing comes back.
 * pageNum, keyWord and the two goods lists are shared by searchData, the load-more listener and
 * the presenter callbacks, and searchData resets them before each new query. The callbacks find
 * sub-adapters by their position in the DelegateAdapter. Search history is kept in SpUtil, and the
 * clipboard is checked one second after each resume to offer a token search or an order upload
 * popup.
 */
package com.yr.dkf.ui.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.coorchice.library.SuperTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.ClipBoardUtil
import com.module.module_lib_kotlin.utils.DensityUtil
import com.module.module_lib_kotlin.utils.EmptyUIUtils
import com.module.module_lib_kotlin.utils.GlideUtils
import com.module.module_lib_kotlin.utils.LogUtil
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.module.module_lib_kotlin.utils.RegexUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.module.module_lib_kotlin.vlayout.BaseDelegateAdapter
import com.module.module_lib_kotlin.vlayout.VLBaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivitySearchBinding
import com.yr.dkf.dialog.TokitSearchPopup
import com.yr.dkf.dialog.ToUploadOrderPopup
import com.yr.dkf.domain.SearchResultBean
import com.yr.dkf.global.MyApplication
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.http.mSubscribes
import com.yr.dkf.ui.adapter.SearchHistoryListAdapter
import com.yr.dkf.ui.contract.ISearchContract
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.presenter.SearchPresenter
import com.yr.dkf.utils.CheckLogin
import com.yr.dkf.utils.clearHistorySearch
import com.yr.dkf.utils.getHistorySearch
import com.yr.dkf.utils.putHistorySearch

/**
 * Implements the view half of the search contract. The presenter answers searchByTokit and
 * homeRecommendGoods through the four success and failure callbacks near the end of the class.
 */
class SearchActivity : BaseMvpActivity<ActivitySearchBinding, ISearchContract.Presenter>(), ISearchContract.View {
    /**
     * These four values are the view types returned by the sub-adapters' getItemViewType, and
     * initSearchRecyclerview uses them to cap the shared RecycledViewPool per type. The search
     * grid and the recommendation grid both return ADAPTER_RECOMMEND, and both inflate
     * item_home_goods_view, so their recycled views are interchangeable.
     */
    @JvmField
    var ADAPTER_EMPTY: Int = 0
    val ADAPTER_SEARCH: Int = 1
    val ADAPTER_RECOMEND_TITLE: Int = 2
    var ADAPTER_RECOMMEND: Int = 3
    /**
     * Sub-adapters are positional. In single-result mode, index 0 is the result card, index 1 the
     * recommendation title and index 2 the recommendation grid. In list mode, index 0 is the goods
     * grid or the empty state. The callbacks use findAdapterByIndex with these indices.
     */
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Set only by searchData. The load-more listener reuses it with !!, which holds because load
     * more only searches once searchGoodsList is non-empty, and that list fills only after
     * searchData has run. The failure callback also checks this text for fixed phrases.
     */
    private var keyWord: String? = null
    /**
     * One page counter serves both paged sources: search results in list mode and recommendations
     * in single-result mode. It is incremented after a response that reports more pages, and set
     * back to 1 on the last page or on a new search.
     */
    private var pageNum = 1
    private var viewPool: RecycledViewPool? = null
    /**
     * Built lazily, so the first access inside initHistoryView creates it. Tapping a history chip
     * only fills the box, puts the cursor at the end and shows the keyboard. The user still has to
     * press the IME search action to run the query.
     */
    private val historyAdapter: SearchHistoryListAdapter by lazy {
        SearchHistoryListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val key = this.data[position]
                binding.edtSearch.setText(key)
                binding.edtSearch.requestFocusFromTouch()
                binding.edtSearch.setSelection(key.length)
                showSoftInput(binding.edtSearch)
            }
        }
    }
    /**
     * Handed in as the contract presenter, and it is what searchGoods and getGoodsList call.
     */
    override var mPresenter: ISearchContract.Presenter = SearchPresenter()

    /**
     * searchGoodsList collects every loaded page of list-mode results, and recommendGoodsList
     * every loaded page of recommendations. The grid adapters read these lists live, so appending
     * to them and notifying the adapter is enough to show a new page.
     */
    var searchGoodsList: MutableList<GoodsBean> = arrayListOf()
    var recommendGoodsList: MutableList<GoodsBean> = arrayListOf()
    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    /**
     * Wires the back button, the search box, history clearing and both lists. It then loads the
     * stored history and, when the activity was started with a "tokit" extra, runs that search at
     * once.
     */
    override fun initView() {
        setConstraintLayoutStatusBar(binding.searchView)
        binding.ivBack.clickWithDuration { finish() }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Emptying the box only switches back to the history panel. The result adapters
                // and lists stay as they are until the next searchData clears them.
                if (binding.edtSearch.text.isEmpty()) {
                    binding.historyView.visibility = View.VISIBLE
                    binding.smartRefresh.visibility = View.GONE
                }
            }
        })
        // Only the IME search action is handled here, and returning true consumes it. A blank
        // query shows a prompt and stops there, while any other action returns false so the
        // system's default handling still runs.
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed before the empty check, so a query made only of spaces
                // counts as empty and is never searched or stored in history.
                val key = binding.edtSearch.text.toString().trim()
                if (key.isEmpty()) {
                    showMsg("请输入内容")
                    return@setOnEditorActionListener true
                }
                searchData(key)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Clears the visible chips and the persisted history together, so getHistoryList shows
        // nothing on the next launch.
        binding.tvClearHistory.clickWithDuration {
            historyAdapter.data.clear()
            historyAdapter.notifyDataSetChanged()
            SpUtil.clearHistorySearch()
        }

        initHistoryView()
        initSearchRecyclerview()
        getHistoryList()

        getTokitSearch()
    }

    /**
     * 根据传入的口令搜索
     */
    private fun getTokitSearch() {
        // A null or empty extra does nothing. Otherwise the text is placed in the box and searched
        // exactly as if the user had submitted it.
        val tokit = intent.getStringExtra("tokit")
        if (!tokit.isNullOrEmpty() ) {
            binding.edtSearch.setText(tokit)
            searchData(tokit)
        }
    }

    private fun initHistoryView() {
        // Chips flow left to right and wrap onto new rows, so history entries of different lengths
        // pack into lines.
        val flexboxLayoutManager = FlexboxLayoutManager(mContext)
        //水平方向
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        //换行
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        //从左边开始排列
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding.rcvHistory.layoutManager = flexboxLayoutManager


        // Transparent dividers act only as spacing. This one adds the gap between rows, including
        // after the last row, and the vertical divider below adds the gap between chips in a row.
        val spaceDecoration = HorizontalDividerItemDecoration.Builder(this)
            .size(resources.getDimension(R.dimen.qb_px_10).toInt())
            .colorResId(R.color.transparent)
            .showLastDivider()
            .build()

        val centerSpaceDecoration = VerticalDividerItemDecoration.Builder(this)
            .size(resources.getDimension(R.dimen.qb_px_10).toInt())
            .colorResId(R.color.transparent)
            .build()


        binding.rcvHistory.addItemDecoration(spaceDecoration)
        binding.rcvHistory.addItemDecoration(centerSpaceDecoration)
        binding.rcvHistory.adapter = historyAdapter
    }

    private fun getHistoryList() {
        // Replaces the adapter's data with the stored list, in its stored order.
        val historySearch = SpUtil.getHistorySearch()
        historyAdapter.setNewInstance(historySearch)
    }

    /**
     * Starts a fresh query. It switches to the results panel, clears all sub-adapters and both
     * goods lists, resets pageNum to 1 and records the keyword before calling the presenter, so
     * page 1 of a new search never mixes with rows from the last one.
     */
    fun searchData(key: String) {
        binding.historyView.visibility = View.GONE
        binding.smartRefresh.visibility = View.VISIBLE
        hideSoftInput()


        delegateAdapter?.clear()
        recommendGoodsList.clear()
        searchGoodsList.clear()
        pageNum = 1
        keyWord = key
        // Removing an existing copy before appending keeps each keyword once and moves it to the
        // end. For example, history [a, b] searched with a becomes [b, a]. The whole list is then
        // saved.
        if (historyAdapter.data.contains(key)) {
            historyAdapter.remove(key)
        }
        historyAdapter.addData(key)
        SpUtil.putHistorySearch(historyAdapter.data)
        showLoading()
        this.searchGoods(key)
    }


    private fun initSearchRecyclerview() {
        // Pull-to-refresh is off, so only load more fires. That is why the callbacks call
        // finishRefresh only as the counterpart for page 1.
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setEnableFooterFollowWhenNoMoreData(true)
        binding.smartRefresh.setFooterHeight(DensityUtil.dip2px(30f).toFloat())
        // Which source gets the next page depends on searchGoodsList. A non-empty list means list
        // mode, so the next search page is fetched. An empty list means single-result mode (or no
        // results), so the next recommendation page is fetched.
        binding.smartRefresh.setOnLoadMoreListener { refreshLayout: RefreshLayout? ->
            if (searchGoodsList.isNotEmpty()) {
                searchGoods(keyWord!!)
            } else {
                this.getGoodsList()
            }
        }

        val layoutManager = VirtualLayoutManager(this)
        VirtualLayoutManager.enableDebugging(false)
        binding.recyclerView.layoutManager = layoutManager

        //设置缓存的最大数量
        //根据布局数量绑定缓存长度
        viewPool = RecycledViewPool()
        binding.recyclerView.setRecycledViewPool(viewPool)
        // The limits are one view each for the single-item types and ten each for the grid types.
        viewPool?.setMaxRecycledViews(ADAPTER_EMPTY, 1)
        viewPool?.setMaxRecycledViews(ADAPTER_SEARCH, 10)
        viewPool?.setMaxRecycledViews(ADAPTER_RECOMEND_TITLE, 1)
        viewPool?.setMaxRecycledViews(ADAPTER_RECOMMEND, 10)

        //设置主要的adapter
        delegateAdapter = DelegateAdapter(layoutManager, false)


        binding.recyclerView.adapter = delegateAdapter
    }
    /**
     * Shows a single search outcome at index 0 after clearing every sub-adapter. A null bean gives
     * the not-found view. Otherwise a one-item linear card is built from the bean, and code
     * decides whether that card is clickable with prices or an unclickable not-found card. The
     * caller then appends the recommendations after it.
     */
    private fun setSearchData(code: String?, goodsBean: SearchResultBean?) {
        delegateAdapter?.clear()
        var resultAdapter: BaseDelegateAdapter
        // searchByTokitFailed calls this with null for both arguments, which leads to this branch.
        if (goodsBean == null) {//显示为找不到这个商品
            val singleLayoutHelper = SingleLayoutHelper()
            singleLayoutHelper.setBgColor(resources.getColor(R.color.white, null))
            resultAdapter =
                object : BaseDelegateAdapter(this, singleLayoutHelper, 1) {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): VLBaseViewHolder {
                        val view: View = View.inflate(
                            this@SearchActivity,
                            R.layout.item_search_good_empty_view,
                            null
                        )
                        return VLBaseViewHolder(view)
                    }

                    override fun onBindViewHolder(holder: VLBaseViewHolder, position: Int) {
                        val layoutParams = VirtualLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        holder.itemView.layoutParams = layoutParams
                    }

                    override fun getItemViewType(position: Int): Int {
                        return ADAPTER_EMPTY
                    }
                }
            delegateAdapter?.addAdapter(0, resultAdapter)
        } else {//找到的商品
            val linearLayoutHelper = LinearLayoutHelper()
            linearLayoutHelper.setBgColor(resources.getColor(R.color.white, null))
            linearLayoutHelper.setDividerHeight(resources.getDimension(R.dimen.qb_px_10).toInt())
            linearLayoutHelper.paddingLeft = resources.getDimension(R.dimen.qb_px_5).toInt()
            linearLayoutHelper.paddingRight = resources.getDimension(R.dimen.qb_px_8).toInt()
            // The item count is fixed at 1, so the card always binds the one goodsBean captured by
            // this call.
            resultAdapter = object : BaseDelegateAdapter(this, linearLayoutHelper, 1) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): VLBaseViewHolder {
                    val view: View = View.inflate(
                        this@SearchActivity,
                        R.layout.item_search_goods_list_view,
                        null
                    )
                    return VLBaseViewHolder(view)
                }

                override fun onBindViewHolder(holder: VLBaseViewHolder, position: Int) {
                    val layoutParams = VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    holder.itemView.layoutParams = layoutParams
                    val tvEmpty = holder.itemView.findViewById<TextView>(R.id.tv_empty)
                    val tvSaleNum =
                        holder.itemView.findViewById<SuperTextView>(R.id.tv_sale_num)
                    val tvGoodsTitle = holder.itemView.findViewById<TextView>(R.id.tv_goods_title)
                    val ivGoodsImg =
                        holder.itemView.findViewById<ImageFilterView>(R.id.iv_goods_img)

                    // A not-found item shows title, sales and cover with the empty hint, but no
                    // prices and no click action, also when it reuses a found item's view.
                    if (code == "1000") {//未找到此商品
                        tvEmpty.visibility = View.VISIBLE
                        holder.itemView.setOnClickListener(null)
                        if (goodsBean != null) {
                            val sales = goodsBean.sales
                            tvSaleNum.text = "已售" + (sales ?: "0")
                            tvGoodsTitle.text = goodsBean.title
                            GlideUtils.loadImage(this@SearchActivity, goodsBean.cover, ivGoodsImg)
                        }
                    } else {//找到此商品
                        tvEmpty.visibility = View.GONE
                        val tvPrice = holder.itemView.findViewById<TextView>(R.id.tv_price)
                        val tvOriginalPrice = holder.itemView.findViewById<TextView>(R.id.tv_price_tokit)
                        val tvFanliPrice = holder.itemView.findViewById<TextView>(R.id.tv_fanli)
                        val rcySignList =
                            holder.itemView.findViewById<RecyclerView>(R.id.rcy_privilege)
                        if (goodsBean != null) {
                            val sales = goodsBean.sales
                            tvSaleNum.text = "已售" + (sales ?: "0")
                            tvGoodsTitle.text = goodsBean.title
                            GlideUtils.loadImage(this@SearchActivity, goodsBean.cover, ivGoodsImg)
                            tvPrice.text = "￥" + goodsBean.buy_price //优惠券后价格
                            tvOriginalPrice.text = "原价: ￥" + goodsBean.price //原价
                            tvFanliPrice.text =
                                "￥" + MoneyUtil.floatScaleRemoveFormat(goodsBean.rebate_price, 2) //返利金额
                        }
                        // The click is bound on every bind in this branch, and it opens the
                        // product only when the bean carries a non-empty id.
                        holder.itemView.clickWithDuration { if (goodsBean != null) jupmTokit(goodsBean.id) }
                    }
                }

                override fun getItemViewType(position: Int): Int {
                    return ADAPTER_SEARCH
                }
            }
            delegateAdapter?.addAdapter(0, resultAdapter)
        }
        // Needed because the sub-adapters were just replaced, not updated in place.
        delegateAdapter?.notifyDataSetChanged()
    }

    private fun setSearchGoodsListAdapter() {
        // Clearing first leaves the grid or the empty state as the only sub-adapter at index 0,
        // which is the index the page-two-and-later callbacks notify.
        delegateAdapter?.clear()


        //商品列表

        if (searchGoodsList.isEmpty()) {
            val singleLayoutHelper = SingleLayoutHelper()
            singleLayoutHelper.setBgColor(resources.getColor(R.color.white, null))
            val goodsListAdapter: BaseDelegateAdapter =
                object : BaseDelegateAdapter(this, singleLayoutHelper, 1) {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): VLBaseViewHolder {
                        return VLBaseViewHolder(
                            EmptyUIUtils.setEmpty(
                                this@SearchActivity,
                                "暂无搜索内容",
                                R.color.app_bg,
                                R.mipmap.icon_framework_empty_search,
                                280
                            )
                        )
                    }

                    override fun onBindViewHolder(holder: VLBaseViewHolder, position: Int) {
                        // Unlike the other single views, the empty state asks for full height in
                        // both directions.
                        val layoutParams = VirtualLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        holder.itemView.layoutParams = layoutParams
                    }

                    override fun getItemViewType(position: Int): Int {
                        return ADAPTER_EMPTY
                    }
                }

            delegateAdapter?.addAdapter(0, goodsListAdapter)
        } else {
            val goodsLayoutHelper = GridLayoutHelper(2)
            goodsLayoutHelper.setBgColor(resources.getColor(R.color.app_bg, null))
            goodsLayoutHelper.vGap = resources.getDimension(R.dimen.qb_px_15).toInt()
            goodsLayoutHelper.hGap = resources.getDimension(R.dimen.qb_px_13).toInt()
            goodsLayoutHelper.paddingTop = resources.getDimension(R.dimen.qb_px_15).toInt()
            goodsLayoutHelper.paddingLeft = resources.getDimension(R.dimen.qb_px_15).toInt()
            goodsLayoutHelper.paddingRight = resources.getDimension(R.dimen.qb_px_15).toInt()
            // This size is only the starting value. getItemCount below overrides it to read the
            // live list, so later pages appear after a plain notifyDataSetChanged.
            val size: Int = searchGoodsList.size
            val goodsAdapter: BaseDelegateAdapter =
                object : BaseDelegateAdapter(this@SearchActivity, goodsLayoutHelper, size) {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): VLBaseViewHolder {
                        val view = View.inflate(
                            this@SearchActivity,
                            R.layout.item_home_goods_view,
                            null
                        )
                        return VLBaseViewHolder(view)
                    }

                    override fun onBindViewHolder(holder: VLBaseViewHolder, position: Int) {
                        val layoutParams = VirtualLayoutManager.LayoutParams(
                            MATCH_PARENT,
                            WRAP_CONTENT
                        )
                        holder.itemView.layoutParams = layoutParams
                        // Only the padding cell added by getItemCount reaches this branch. It is
                        // hidden but still takes up space, so an odd last item keeps half the row
                        // width instead of stretching.
                        if (position > searchGoodsList.size - 1) {
                            holder.itemView.visibility = View.INVISIBLE
                        } else {
                            holder.itemView.visibility = View.VISIBLE
                            val bean = searchGoodsList[position]
                            val ivGoodsImg =
                                holder.itemView.findViewById<ImageView>(R.id.iv_goods_img)
                            val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
                            val tvPrice = holder.itemView.findViewById<TextView>(R.id.tv_price)
                            val tvPriceTokit =
                                holder.itemView.findViewById<TextView>(R.id.tv_price_tokit)
                            val tvFanli = holder.itemView.findViewById<TextView>(R.id.tv_fanli)
                            val tvSaleNum =
                                holder.itemView.findViewById<SuperTextView>(R.id.tv_sale_num)

                            GlideUtils.loadImage(this@SearchActivity, bean.cover, ivGoodsImg)
                            tvTitle.text = bean.title
                            tvPrice.text = "￥" + bean.buy_price //优惠券后价格
                            tvPriceTokit.text = "原价: ￥" + bean.price //原价
                            tvFanli.text =
                                "￥" + MoneyUtil.floatScaleRemoveFormat(bean.rebate_price, 2) //返利金额
                            tvSaleNum.text = "已售" + bean.sales
                        }
                        // The bounds check keeps a tap on the padding cell from indexing past the
                        // end of the list.
                        holder.itemView.clickWithDuration {
                            if (position <= searchGoodsList.size - 1) {
                                val goodsBean = searchGoodsList[position]
                                jupmTokit(goodsBean.id)
                            }
                        }
                    }

                    // Rounds up to an even count so the two-column grid always ends with a full
                    // row. For example, 5 goods give 6 cells, and position 5 becomes the invisible
                    // padding cell.
                    override fun getItemCount(): Int {
                        return if (searchGoodsList.size % 2 != 0) {
                            searchGoodsList.size + 1
                        } else {
                            searchGoodsList.size
                        }
                    }

                    override fun getItemViewType(position: Int): Int {
                        return ADAPTER_RECOMMEND
                    }
                }

            // addAdapter appends at the end, and because of the clear above this grid lands at
            // index 0.
            delegateAdapter?.addAdapter(goodsAdapter)
        }
        delegateAdapter?.notifyDataSetChanged()
    }

    /**
     * Appends the title and then the grid without clearing anything. After setSearchData's card at
     * index 0, they land at indices 1 and 2, and homeRecommendGoodsSuccess and
     * homeRecommendGoodsFailed rely on those positions.
     */
    private fun setRecommendGoodsAdapter() {
        // 猜你喜欢
        val singleLayoutHelper = SingleLayoutHelper()
        singleLayoutHelper.setBgColor(resources.getColor(R.color.app_bg, null))
        singleLayoutHelper.marginTop = resources.getDimension(R.dimen.qb_px_25).toInt()
        singleLayoutHelper.marginBottom = resources.getDimension(R.dimen.qb_px_25).toInt()
        val titleAdapter: BaseDelegateAdapter =
            object : BaseDelegateAdapter(this, singleLayoutHelper, 1) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): VLBaseViewHolder {
                    val view =
                        View.inflate(this@SearchActivity, R.layout.item_search_recommend_title, null)
                    return VLBaseViewHolder(view)
                }

                override fun onBindViewHolder(holder: VLBaseViewHolder, position: Int) {
                    val layoutParams = VirtualLayoutManager.LayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    )
                    holder.itemView.layoutParams = layoutParams
                }

                override fun getItemViewType(position: Int): Int {
                    return ADAPTER_RECOMEND_TITLE
                }
            }
        delegateAdapter?.addAdapter(titleAdapter)

        val recommendLayoutHelper = GridLayoutHelper(2)
        recommendLayoutHelper.setBgColor(resources.getColor(R.color.app_bg, null))
        recommendLayoutHelper.vGap = resources.getDimension(R.dimen.qb_px_15).toInt()
        recommendLayoutHelper.hGap = resources.getDimension(R.dimen.qb_px_13).toInt()
        recommendLayoutHelper.paddingLeft = resources.getDimension(R.dimen.qb_px_15).toInt()
        recommendLayoutHelper.paddingRight = resources.getDimension(R.dimen.qb_px_15).toInt()

        // As in the search grid, this starting size is overridden by getItemCount, which reads
        // recommendGoodsList live.
        val size = recommendGoodsList.size
        val recommendAdapter: BaseDelegateAdapter =
            object : BaseDelegateAdapter(this, recommendLayoutHelper, size) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): VLBaseViewHolder {
                    val view = View.inflate(this@SearchActivity, R.layout.item_home_goods_view, null)
                    return VLBaseViewHolder(view)
                }

                override fun onBindViewHolder(holder: VLBaseViewHolder, position: Int) {
                    val layoutParams = VirtualLayoutManager.LayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    )
                    holder.itemView.layoutParams = layoutParams
                    // Only the padding cell from getItemCount comes here. It is hidden so an odd
                    // last item keeps half the row width.
                    if (position > recommendGoodsList.size - 1) {
                        holder.itemView.visibility = View.INVISIBLE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        val bean = recommendGoodsList[position]
                        val ivGoodsImg = holder.itemView.findViewById<ImageView>(R.id.iv_goods_img)
                        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
                        val tvPrice = holder.itemView.findViewById<TextView>(R.id.tv_price)
                        val tvPriceTokit = holder.itemView.findViewById<TextView>(R.id.tv_price_tokit)
                        val tvFanli = holder.itemView.findViewById<TextView>(R.id.tv_fanli)
                        val tvSaleNum = holder.itemView.findViewById<SuperTextView>(R.id.tv_sale_num)

                        GlideUtils.loadImage(this@SearchActivity, bean.cover, ivGoodsImg)
                        tvTitle.text = bean.title
                        tvPrice.text = "￥" + bean.buy_price //优惠券后价格
                        tvPriceTokit.text = "原价: ￥" + bean.price //原价
                        tvFanli.text = "￥" + MoneyUtil.floatScaleRemoveFormat(bean.rebate_price, 2) //返利金额
                        tvSaleNum.text = "已售" + bean.sales
                    }
                    // Guarded so the padding cell, which has no bean, ignores taps.
                    holder.itemView.clickWithDuration {
                        if (position <= recommendGoodsList.size - 1) {
                            val goodsBean = recommendGoodsList[position]
                            jupmTokit(goodsBean.id)
                        }
                    }
                }

                // Pads an odd list to an even cell count, the same way the search grid does. For
                // example, 3 recommendations give 4 cells.
                override fun getItemCount(): Int {
                    return if (recommendGoodsList.size % 2 != 0) {
                        recommendGoodsList.size + 1
                    } else {
                        recommendGoodsList.size
                    }
                }

                override fun getItemViewType(position: Int): Int {
                    return ADAPTER_RECOMMEND
                }
            }
        delegateAdapter?.addAdapter(recommendAdapter)
    }

    //根据口令搜索商品
    private fun searchGoods(key: String) {
        // Sends the keyword with the current pageNum. The result comes back through
        // searchByTokitSuccess or searchByTokitFailed.
        mPresenter.searchByTokit(key, pageNum)
    }

    private fun getGoodsList() {
        // Requests recommendations with type_id "0" and the shared pageNum as the current page.
        // The result comes back through homeRecommendGoodsSuccess or homeRecommendGoodsFailed.
        mPresenter.homeRecommendGoods(mutableMapOf("type_id" to "0", "current" to pageNum))
    }

    /**
     * Does nothing for a null or empty id, or when CheckLogin returns false. Otherwise it fetches
     * the detail and opens its location URL with ACTION_VIEW, but only when some installed
     * activity can handle that URL.
     */
    fun jupmTokit(goodsBeanId: String?) {
        if (!goodsBeanId.isNullOrEmpty()) {
            if (CheckLogin()) {
                // The subscription is passed to addDisposable from onStart, and a loading
                // indicator covers the request. Every branch of onSuccess and onFailed closes it
                // again.
                RetrofitFactory.apiService.getGoodsDetailV2("0", goodsBeanId).mSubscribe(
                    onStart = {
                        addDisposable(it)
                        showLoading()
                    },
                    onSuccess = {
                        closeLoading()
                        val url = it.data?.location
                        if (url.isNullOrEmpty()) {
                            showMsg("跳转错误")
                            return@mSubscribe
                        }
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.parse(url)
                        if (MyApplication.instance.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            // FLAG_ACTIVITY_NEW_TASK is set on the intent, so the handling app
                            // opens in its own task.
                            startActivity(intent)
                        } else {
                            // Shown when resolveActivity finds no handler for the URL.
                            showMsg("请安装抖音")
                        }
                    },
                    onFailed = { _, errorMsg ->
                        closeLoading()
                        showMsg(errorMsg)
                    })
            }
        }
    }

    /**
     * Decides between the two display modes. A bean with a non-empty id, or code "1000", gives the
     * single-result card followed by recommendations. Anything else is treated as a page of list
     * results and appended to searchGoodsList.
     */
    override fun searchByTokitSuccess(response: BaseResponse<SearchResultBean>) {
        closeLoading()
        if (!response.data?.id.isNullOrEmpty() || response.code == "1000") {
            setSearchData(response.code, response.data)
            // pageNum is still 1 here because searchData reset it, so recommendations start from
            // their first page.
            this.getGoodsList()
        } else {

            // This is checked before pageNum changes, so it closes whichever indicator this
            // request opened. Page 1 comes from searchData and later pages come from load more.
            if (pageNum == 1) {
                binding.smartRefresh.finishRefresh()
            } else {
                binding.smartRefresh.finishLoadMore()
            }
            val list = response.data?.rows
            if (list != null) {
                searchGoodsList.addAll(list)
            }
            // On later pages, the grid at index 0 reads the grown list, so notifying it is enough.
            // The grid is rebuilt only when no adapter exists, and page 1 always rebuilds so an
            // empty first page shows the empty state.
            if (pageNum > 1) {
                if (delegateAdapter!!.adaptersCount > 0) {
                    delegateAdapter?.findAdapterByIndex(0)?.notifyDataSetChanged()
                    binding.recyclerView.requestLayout()
                } else {
                    setSearchGoodsListAdapter()
                }
            } else {
                setSearchGoodsListAdapter()
            }

            // Missing page info counts as 0 for both values, which makes totalPages > currentPage
            // false and ends paging.
            val totalPages = response.data?.page?.last?:0
            val currentPage = response.data?.page?.current?:0
            //判断是否到底
            if (totalPages > currentPage) {
                // More pages remain. For example, last 3 and current 1 sets pageNum to 2 for the
                // next load more.
                pageNum++
                binding.smartRefresh.setNoMoreData(false)
                //还有更多
            } else {
                // On the last page, pageNum goes back to 1 and the footer shows no-more-data, so
                // the load-more listener does not fire again for this query.
                pageNum = 1
                binding.smartRefresh.setNoMoreData(true)
            }
        }
    }

    /**
     * Ends loading after a failed search. pageNum is left as it was, so a retry by load more asks
     * for the same page again.
     */
    override fun searchByTokitFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()

        //抖音商品详情口令
        if (!keyWord.isNullOrEmpty() && keyWord!!.contains("抖音") && keyWord!!.contains("口令") && keyWord!!.contains(
                "商品详情"
            )
        ) {
            // For a keyword containing all three fixed phrases, the failure is shown as the
            // not-found view plus recommendations, with no error message.
            setSearchData(null, null)
            getGoodsList()
            return
        }
        // Other failures show the server message, and then the goods list is shown or refreshed
        // with whatever rows have been loaded so far.
        showMsg(errorMsg)



        if (pageNum > 1) {
            if (delegateAdapter!!.adaptersCount > 0) {
                delegateAdapter?.findAdapterByIndex(0)?.notifyDataSetChanged()
                binding.recyclerView.requestLayout()
            } else {
                setSearchGoodsListAdapter()
            }
        } else {
            // On page 1, searchGoodsList is empty after searchData, so this shows the empty state.
            setSearchGoodsListAdapter()
        }

        if (pageNum == 1) {
            binding.smartRefresh.finishRefresh()
        } else {
            // Passing false marks the load-more attempt as failed rather than complete.
            binding.smartRefresh.finishLoadMore(false)
        }
    }

    /**
     * Appends a page of recommendations. The first page builds the title and grid at indices 1 and
     * 2, and later pages notify the grid at index 2, which reads the grown list through
     * getItemCount.
     */
    override fun homeRecommendGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>) {

        // As in the search callback, the indicator is closed according to pageNum before it
        // changes.
        if (pageNum == 1) {
            binding.smartRefresh.finishRefresh()
        } else {
            binding.smartRefresh.finishLoadMore()
        }
        val list: MutableList<GoodsBean>? = response.data?.rows
        list?.let { recommendGoodsList.addAll(it) }
        // A count above 2 means the title and the grid already sit after the result card, so only
        // the grid needs to redraw.
        if (delegateAdapter!!.adaptersCount > 2) {
            delegateAdapter?.findAdapterByIndex(2)?.notifyDataSetChanged()
            binding.recyclerView.requestLayout()
        } else {
            setRecommendGoodsAdapter()
        }

        // Paging follows the same rule as the search callback. Missing page info counts as 0 and
        // ends paging, and the last page resets pageNum to 1 and turns off further loads.
        val totalPages = response.data?.page?.last ?:0
        val currentPage = response.data?.page?.current?:0
        //判断是否到底
        if (totalPages > currentPage) {
            pageNum++
            binding.smartRefresh.setNoMoreData(false)
            //还有更多
        } else {
            pageNum = 1
            binding.smartRefresh.setNoMoreData(true)
        }

    }

    /**
     * Keeps the loaded recommendations and closes the indicator. Load more is marked as failed,
     * and pageNum is not changed, so the next attempt asks for the same page.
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

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so clipboard content copied while the screen was in the background
        // is also checked.
        getClipboardDatas()
    }

    private fun getClipboardDatas() {
        // The check runs one second after resume, posted on the decor view. If the window has no
        // decor view, the safe call skips the check for that resume.
        window?.decorView?.postDelayed(Runnable {
            val search: String? = ClipBoardUtil.getClipeBoardContent(this)
            LogUtil.e("剪切板内容:" + search)
            // Text shorter than 18 characters is ignored. Content that matches the token pattern
            // wins over the 18-digit check when both apply.
            if (search != null && search.length >= 18) {
                if (RegexUtil.dklRegex(search)) {
                    showTokitSearch(this, search)
                    // The clipboard is cleared once a popup is shown, so the same content is not
                    // offered again on the next resume.
                    ClipBoardUtil.clearClipBoard(this)
                } else if (RegexUtil.is18Numeric(search)) {
                    showTouploadOrder(this, search)
                    ClipBoardUtil.clearClipBoard(this)
                }
            }
        }, 1000)
    }

    /**
     * Looks up the copied token and shows the result popup. The onSuccess and onErrors branches do
     * the same thing whenever data is present, so either path can offer the search. onFailed only
     * closes loading.
     */
    private fun showTokitSearch(context: Context, search: String) {
        showLoading()
        RetrofitFactory.apiService.dkl2GoodsV2(search, 1).mSubscribes(
            onSuccess = {
                closeLoading()
                if (it.data != null) {
                    // The popup's toSearch flag is read when it is dismissed. When it is true, the
                    // token goes into the box and runs through searchData like a typed query.
                    val popup = TokitSearchPopup(context, it.data)
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(
                            object : SimpleCallback() {
                                override fun onDismiss(popupView: BasePopupView?) {
                                    if (popup.toSearch) {
                                        binding.edtSearch.setText(search)
                                        searchData(search)
                                    }
                                }
                            }
                        )
                        .asCustom(popup)
                        .show()
                }
            },
            onErrors = {
                closeLoading()
                if (it.data != null) {
                    // The error branch builds the same popup from whatever data came back, so the
                    // user can still choose to run the search.
                    val popup = TokitSearchPopup(context, it.data)
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(
                            object : SimpleCallback() {
                                override fun onDismiss(popupView: BasePopupView?) {
                                    if (popup.toSearch) {
                                        binding.edtSearch.setText(search)
                                        searchData(search)
                                    }
                                }
                            }
                        )
                        .asCustom(popup)
                        .show()
                }
            },
            onFailed = { _, _ ->
                closeLoading()
            })
    }

    /**
     * Offers to upload the copied 18-digit order number. When the popup is dismissed with toSearch
     * set, OrderUploadActivity opens with the number in the "order" extra.
     */
    private fun showTouploadOrder(context: Context, orderNum: String) {
        val popup = ToUploadOrderPopup(context, orderNum)
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .setPopupCallback(
                object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        if (popup.toSearch) {
                            val intent = Intent(context,OrderUploadActivity::class.java)
                            intent.putExtra("order", orderNum)
                            context.startActivity(intent)
                        }
                    }
                }
            )
            .asCustom(popup)
            .show()
    }
}
