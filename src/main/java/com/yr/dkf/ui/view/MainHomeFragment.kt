/*
 * Builds a home screen in a RecyclerView driven by a vlayout DelegateAdapter: one top block with
 * an image carousel and four shortcut links, followed by a two-column grid of recommended goods.
 * initView wires pull-to-refresh, load-more and search, builds an empty adapter chain and then
 * triggers an automatic refresh. Each refresh clears the adapters and goodsList, resets pageNum to
 * 1 and requests both the home info and the first goods page through mPresenter. The contract's
 * success callbacks then insert the top adapter, create or notify the goods adapter, and move
 * pageNum forward, so goodsList and pageNum are shared by the listeners, the goods adapter and the
 * callbacks.
 */
package com.yr.dkf.ui.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.coorchice.library.SuperTextView
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseMvpFragment
import com.module.module_lib_kotlin.utils.GlideUtils
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.module.module_lib_kotlin.vlayout.BaseDelegateAdapter
import com.module.module_lib_kotlin.vlayout.VLBaseViewHolder
import com.tmall.ultraviewpager.UltraViewPager
import com.yr.dkf.R
import com.yr.dkf.databinding.FragmentMainHomeBinding
import com.yr.dkf.domain.HomeIndexBean
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.contract.IMainHomeContract
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.presenter.MainHomePresenter

/**
 * 首页
 */
class MainHomeFragment : BaseMvpFragment<FragmentMainHomeBinding, IMainHomeContract.Presenter>(),
    IMainHomeContract.View {

    /**
     * Null until initRecyclerView runs; the goods callbacks dereference it with !!, so they rely
     * on that method having run first.
     */
    private var delegateAdapter: DelegateAdapter? = null
    private var viewPool: RecycledViewPool? = null
    /**
     * Set only by homeBaseinfoSuccess; the carousel reads it on every count and page request, so
     * it shows zero pages while this is null.
     */
    internal var homeIndexBean: HomeIndexBean? = null
    /**
     * Used as the view type of each adapter, as keys for the pool limits, and to recognise the
     * goods adapter at the end of the chain.
     */
    internal val ADAPTER_TOP: Int = 1
    internal var ADAPTER_GOODS:Int = 2

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainHomeBinding {
        return FragmentMainHomeBinding.inflate(inflater, container, false)
    }

    override var mPresenter:IMainHomeContract.Presenter = MainHomePresenter()

    override fun initView(view: View) {
        setConstraintLayoutStatusBar(binding.stvSearch)
        binding.apply {
            // Both adapters and the list are dropped before the two requests, so each response
            // rebuilds its part from scratch, whichever arrives first.
            smartRefresh.setOnRefreshListener {
                delegateAdapter?.clear()
                goodsList.clear()
                pageNum = 1
                getHomeIndex();
                getGoodsList();
            }
            smartRefresh.setEnableFooterFollowWhenNoMoreData(true);
            smartRefresh.setOnLoadMoreListener {
                getGoodsList()
            }
            stvSearch.clickWithDuration {
                startActivity(
                    Intent(
                        requireContext(),
                        SearchActivity::class.java
                    )
                )
            }
        }
        initRecyclerView()
        // Runs after initRecyclerView, so the refresh listener it fires finds delegateAdapter
        // already created.
        binding.smartRefresh.autoRefresh()
    }

    private fun initRecyclerView() {
        val layoutManager = VirtualLayoutManager(requireContext())
        VirtualLayoutManager.enableDebugging(false)
        binding.recyclerView.layoutManager = layoutManager
        viewPool = RecycledViewPool()
        binding.recyclerView.setRecycledViewPool(viewPool)
        // Keeps at most one spare top holder and ten spare goods holders in the shared pool.
        viewPool?.setMaxRecycledViews(ADAPTER_TOP, 1)
        viewPool?.setMaxRecycledViews(ADAPTER_GOODS, 10)
        delegateAdapter = DelegateAdapter(layoutManager, false)
        binding.recyclerView.adapter = delegateAdapter
    }


    private fun setTopAdapter() {
        val singleLayoutHelper = SingleLayoutHelper()
        // Count is fixed at 1: the whole top block is one row.
        val singleAdapter = object :BaseDelegateAdapter(requireContext(),singleLayoutHelper,1){
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): VLBaseViewHolder {
                // Inflated with no parent, so the item has no layout params until onBindViewHolder
                // assigns them.
                return VLBaseViewHolder(
                    View.inflate(
                        requireContext(),
                        R.layout.item_home_top_view,
                        null
                    )
                )
            }

            override fun onBindViewHolder(
                holder: VLBaseViewHolder,
                position: Int
            ) {
                // Assigned on every bind because the item was inflated without a parent.
                holder.itemView.layoutParams = VirtualLayoutManager.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )

                val slideViewpager: UltraViewPager? = holder.itemView.findViewById(R.id.uvp_slide)

                slideViewpager?.apply {
                    setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL) //水平滑动
                    setMultiScreen(1f)
                    setRatio(1.907f)
                    setAutoMeasureHeight(true)
                    setInfiniteLoop(true)      //设置左右无限滚动
                    setAutoScroll(5000) //设置自动轮播, 参数是轮播间隔时间(单位毫秒)
                    // A fresh PagerAdapter is attached on each bind; its page count and images
                    // come from homeIndexBean at the time they are asked for.
                    setAdapter(object : PagerAdapter() {
                        override fun getCount(): Int {
                            return homeIndexBean?.info?.size ?: 0
                        }

                        override fun isViewFromObject(
                            view: View,
                            obj: Any
                        ): Boolean {
                            return view == obj
                        }

                        override fun destroyItem(
                            container: ViewGroup,
                            position: Int,
                            obj: Any
                        ) {
                            // Removes only the ImageFilterView pages this adapter created in
                            // instantiateItem.
                            if (obj is ImageFilterView)
                                container.removeView(obj)
                        }

                        override fun instantiateItem(
                            container: ViewGroup,
                            position: Int
                        ): Any {
                            val imageView = ImageFilterView(requireContext())

                            imageView.apply {
                                // Rounds the corners of each banner page by a dimension resource.
                                setRound(this@MainHomeFragment.resources.getDimension(R.dimen.qb_px_20))
                                scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                            // The banner's link field is passed as the image source; the chain is
                            // null-safe, so a missing bean or entry reaches GlideUtils as null.
                            GlideUtils.loadImageFit(
                                requireContext(),
                                homeIndexBean?.info?.get(position)?.link,
                                imageView
                            )

                            container.addView(imageView)

                            return imageView
                        }
                    })

                    // These four shortcut listeners sit inside the carousel's apply block, so they
                    // are wired only when uvp_slide is found in the item.
                    holder.itemView.findViewById<TextView>(R.id.tv_active).clickWithDuration {
                        startActivity(
                            Intent(
                                requireContext(),
                                ActiveListActivity::class.java
                            )
                        )
                    }
                    holder.itemView.findViewById<TextView>(R.id.tv_hot).clickWithDuration {
                        startActivity(
                            Intent(
                                requireContext(),
                                HotGoodsListActivity::class.java
                            )
                        )
                    }
                    holder.itemView.findViewById<TextView>(R.id.tv_free).clickWithDuration {
                        startActivity(
                            Intent(
                                requireContext(),
                                FreeGoodsActivity::class.java
                            )
                        )
                    }

                    holder.itemView.findViewById<TextView>(R.id.tv_invation).clickWithDuration {
                        startActivity(
                            Intent(
                                requireContext(),
                                ShareInvateActivity::class.java
                            )
                        )
                    }
                }

            }

            override fun getItemViewType(position: Int): Int {
                return ADAPTER_TOP
            }
        }
        // Inserted at index 0, so the top block stays first even when the goods adapter was added
        // earlier.
        delegateAdapter?.addAdapter(0,singleAdapter);
    }

    /**
     * Appended to by homeRecommendGoodsSuccess and cleared on refresh; the goods adapter reads it
     * directly rather than holding a copy.
     */
    private var goodsList:MutableList<GoodsBean> = mutableListOf();

    private fun setGoodsAdapter(){
        // Two columns per row.
        val layoutHelper = GridLayoutHelper(2)
        layoutHelper.setBgColor(
            resources.getColor(R.color.app_bg,null)) //背景色
        layoutHelper.setVGap(resources.getDimension(R.dimen.qb_px_15).toInt())//垂直间距
        layoutHelper.setHGap(resources.getDimension(R.dimen.qb_px_13).toInt()) //水平
        layoutHelper.setPaddingTop(resources.getDimension(R.dimen.qb_px_15).toInt()) //上边距
        layoutHelper.setPaddingLeft(resources.getDimension(R.dimen.qb_px_15).toInt()) //左边距
        layoutHelper.setPaddingRight(resources.getDimension(R.dimen.qb_px_15).toInt()) //右边距

        // The count given here is ignored for display, because getItemCount below recomputes it
        // from goodsList on every call.
        val recommendAdapter = object :BaseDelegateAdapter(requireContext(),layoutHelper,goodsList.size){
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): VLBaseViewHolder {
                return VLBaseViewHolder(
                    View.inflate(
                        requireContext(),
                        R.layout.item_home_goods_view,
                        null
                    )
                )
            }

            override fun getItemCount(): Int {
                // An odd count is padded with one empty cell so the last row is full: 5 goods give
                // 6 cells, 4 give 4.
                return when(goodsList.size % 2 != 0){
                    true->goodsList.size + 1
                    else->goodsList.size
                }
            }

            override fun onBindViewHolder(
                holder: VLBaseViewHolder,
                position: Int
            ) {
                holder.itemView.layoutParams = VirtualLayoutManager.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                // Handles the padding cell: with 5 goods, position 5 is greater than 4, so the
                // cell is INVISIBLE and still takes up its space.
                if (position > goodsList.size - 1){
                    holder.itemView.visibility = View.INVISIBLE
                }else{
                    // Set back to VISIBLE because a recycled holder may have been the hidden
                    // padding cell.
                    holder.itemView.visibility = View.VISIBLE
                    val entity = goodsList[position]
                    val ivGoodsIMG = holder.itemView.findViewById<ImageView>(R.id.iv_goods_img)
                    val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
                    val tvPrice = holder.itemView.findViewById<TextView>(R.id.tv_price)
                    val tvTokit = holder.itemView.findViewById<TextView>(R.id.tv_price_tokit)
                    val tvFanli = holder.itemView.findViewById<TextView>(R.id.tv_fanli)
                    val tvSaleNum = holder.itemView.findViewById<SuperTextView>(R.id.tv_sale_num)
                    GlideUtils.loadImage(requireContext(),entity.cover,ivGoodsIMG)
                    tvTitle.text = entity.title
                    tvPrice.text = "￥${entity.buy_price}"
                    tvTokit.text = "原价: ￥${entity.price}"
                    tvFanli.text = entity.rebate_rate
                    tvSaleNum.text = entity.sales
                }
            }

            override fun getItemViewType(position: Int): Int {
                return ADAPTER_GOODS
            }
        }
        // Appended after any existing adapter, so it ends up last in the chain.
        delegateAdapter?.addAdapter(recommendAdapter)
    }


    /**
     * Page to request next; 1 after a refresh, and increased only when a response reports more
     * pages.
     */
    private var pageNum = 1

    private fun getHomeIndex(){
        mPresenter.homeBaseinfo()
    }

    private fun getGoodsList(){
        // The goods request always uses type_id "0" and the current pageNum.
        mPresenter.homeRecommendGoods(
            mutableMapOf(
                "type_id" to "0",
                "current" to pageNum
            )
        )
    }

    /**
     * The previous top adapter was removed by the refresh, so each successful response adds
     * exactly one new one.
     */
    override fun homeBaseinfoSuccess(response: BaseResponse<HomeIndexBean>) {
        homeIndexBean = response.data
        setTopAdapter()
    }

    override fun homeBaseinfoFailed(errorCode: String?, errorMsg: String?) {
       showMsg(errorMsg)
    }

    override fun homeRecommendGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>) {
        // pageNum has not been advanced yet, so it still names the page that was requested: 1
        // means this answers a refresh, anything else answers a load-more.
        when(pageNum == 1){
            true->binding.smartRefresh.finishRefresh()
            else->binding.smartRefresh.finishLoadMore()
        }
        // A missing data or rows value adds nothing but still updates the adapters.
        response.data?.rows?.let { goodsList.addAll(it) }
        // The top adapter is always inserted at index 0, so the goods adapter, once created, is
        // the last one, with or without the top adapter. Until then it is created instead. The
        // !! requires initRecyclerView to have run before any response arrives.
        val count = delegateAdapter!!.adaptersCount
        val lastAdapter = if (count > 0) delegateAdapter?.findAdapterByIndex(count - 1) else null
        // The top adapter reports ADAPTER_TOP, so this is true only when the goods adapter already
        // exists; otherwise it is created now with the list gathered so far.
        when(lastAdapter?.getItemViewType(0) == ADAPTER_GOODS){
            true->{
                lastAdapter?.notifyDataSetChanged()
                // Asks the RecyclerView to lay out again after the item count changed.
                binding.recyclerView.requestLayout()
            }
            else->{
                setGoodsAdapter()
            }
        }
        //是否加载更多
        val isHasMore = (response.data?.page?.last?:0) > (response.data?.page?.current?:0)
        when(isHasMore){
            true->{
                // Advanced only after the request succeeds, so a failed load-more asks for the
                // same page again.
                pageNum += 1
                binding.smartRefresh.setEnableLoadMore(true)
            }
            else->{
                //关闭
                pageNum = 1
                binding.smartRefresh.setEnableLoadMore(false)
            }
        }
    }

    override fun homeRecommendGoodsFailed(errorCode: String?, errorMsg: String?) {
        // Index 1 is notified only when there are at least two adapters, which with the top block
        // at 0 is the goods adapter; with fewer, no adapter is notified.
        when(delegateAdapter!!.adaptersCount > 1){
            true->{
                delegateAdapter?.findAdapterByIndex(1)?.notifyDataSetChanged()
            }
            else->{}
        }
        // pageNum was not changed by the failure, so it still tells a refresh (1) from a load-more
        // and the matching indicator is stopped.
        when(pageNum == 1){
            true->binding.smartRefresh.finishRefresh()
            else->binding.smartRefresh.finishLoadMore()
        }
        showMsg(errorMsg)
    }

}
