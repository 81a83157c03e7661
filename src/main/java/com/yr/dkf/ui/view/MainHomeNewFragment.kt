/*
 * Shows a home screen with a collapsing header and a two-column, paged goods grid below it. The
 * header holds a slideshow, scrolling notices, an optional ad image and category tabs. Loading
 * starts on the first onResume or on a pull-to-refresh, which asks the presenter for home info.
 * homeBaseinfoSuccess stores that info in homeIndexBean and rebuilds the header; building the tabs
 * then resets to category 0, page 1 and requests goods. selectorType and pageNum are the shared
 * state behind every goods request: tab clicks reset them, load-more reuses them, and
 * homeRecommendGoodsSuccess advances or resets pageNum from the returned page info.
 */
package com.yr.dkf.ui.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BaseMvpFragment
import com.module.module_lib_kotlin.utils.EmptyUIUtils
import com.module.module_lib_kotlin.utils.GlideUtils
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.nortaza.yms.ui.web.WebViewActivity
import com.tmall.ultraviewpager.UltraViewPager
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.FragmentMainHomeNewBinding
import com.yr.dkf.domain.BannerBean
import com.yr.dkf.domain.HomeIndexBean
import com.yr.dkf.global.MyApplication
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.adapter.GoodsListAdapter
import com.yr.dkf.ui.contract.IMainHomeContract
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.presenter.MainHomePresenter
import com.yr.dkf.utils.CheckLogin
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * The presenter defaults to a new MainHomePresenter, and its results come back through the
 * IMainHomeContract.View callbacks at the bottom of this class.
 */
class MainHomeNewFragment(override var mPresenter: IMainHomeContract.Presenter = MainHomePresenter()) : BaseMvpFragment<FragmentMainHomeNewBinding, IMainHomeContract.Presenter>(), IMainHomeContract.View{

    /**
     * Stays null until the first successful home-info call, so every reader falls back to a count
     * of 0 or a category id of "0".
     */
    private var homeIndexBean: HomeIndexBean?=null;
    /**
     * Index into homeIndexBean.category of the selected tab, where 0 is the first tab.
     */
    var selectorType=0
    /**
     * The next page to request, counted from 1. For example, after page 1 of 3 arrives it becomes
     * 2, and after the last page arrives it returns to 1.
     */
    var pageNum=1
    /**
     * Built on first access, which happens in initRecyclerview while the fragment is attached, so
     * requireContext() for the empty view has a context.
     */
    private val mAdapter: GoodsListAdapter by lazy {
        GoodsListAdapter().apply {
            // A tapped item needs a login first. It then fetches the goods detail and opens the
            // returned location as a view intent in another app.
            setOnItemClickListener { _, _, position ->
                if(!CheckLogin())
                    return@setOnItemClickListener
                val item:GoodsBean=mAdapter.data[position]
                RetrofitFactory.apiService.getGoodsDetailV2(
                    "0",item.id).mSubscribe(
                      null
                    , onStart = { addDisposable(it); showLoading() }
                    , onSuccess = {
                        closeLoading()
                        val uri = it.data?.location
                        if (uri.isNullOrEmpty()) {
                            // A missing or empty location stops here with an error message, and
                            // nothing is launched.
                            showMsg("跳转错误")
                            return@mSubscribe
                        }
                        val intent =  Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data= Uri.parse(uri)
                        if (MyApplication.instance.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!=null){
                            // Launches only when some activity resolves the intent; otherwise the
                            // user is told to install the app that handles it.
                            startActivity(intent)
                        }else{
                            showMsg("请安装抖音")
                        }
                    }) { _, errorMsg ->
                    closeLoading()
                    // An error closes the loading state opened in onStart and shows the server's
                    // message.
                    showMsg(errorMsg)
                }
            }
            // Load-more reuses the current selectorType and pageNum, which
            // homeRecommendGoodsSuccess has already advanced.
            loadMoreModule.setOnLoadMoreListener {
                getGoodsList()
            }
            setEmptyView(EmptyUIUtils.setEmpty(requireContext()))
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainHomeNewBinding {
        return FragmentMainHomeNewBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        // A refresh reloads home info, which rebuilds the header and restarts the goods list at
        // page 1 of the first category.
        binding.smartRefresh.setOnRefreshListener {
            getHomeIndex()
        }
        // The back-to-top button is shown only through its alpha: opaque once the list's scroll
        // offset passes 3000 px, transparent otherwise.
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            if(binding.recyclerView.computeVerticalScrollOffset()>3000){
                binding.ivTotop.alpha=1f
            }else{
                binding.ivTotop.alpha=0f
            }
        }
        initRecyclerview();
        initClick();
    }

    private fun initRecyclerview() {
        // Two columns, with transparent gaps from the two decorations: qb_px_13 between rows and
        // qb_px_15 between columns, including after the last item.
        binding.recyclerView.layoutManager =GridLayoutManager(requireContext(),2);
        binding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext()).size(resources.getDimension(R.dimen.qb_px_13).toInt())
            .colorResId(R.color.transparent).showLastDivider().build())
        binding.recyclerView.addItemDecoration(VerticalDividerItemDecoration.Builder(requireContext()).size(resources.getDimension(R.dimen.qb_px_15).toInt())
            .colorResId(R.color.transparent).showLastDivider().build())
        binding.recyclerView.adapter=mAdapter
    }

    private fun initClick() {
        binding.stvInfo.clickWithDuration {
            // Plays a fixed tutorial video with no login check.
            VideoPlayerActivity.open(requireContext(),"https://media.example/savemoney.mp4","省钱教程")
        }
        binding.tvActive.clickWithDuration {
            // Each of these four entries checks the login first and does nothing when CheckLogin
            // returns false.
            if (!CheckLogin())
                return@clickWithDuration
            startActivity(Intent(requireContext(),ActiveListActivity::class.java))
        }
        binding.tvHot.clickWithDuration {
            if (!CheckLogin())
                return@clickWithDuration
            startActivity(Intent(requireContext(),HotGoodsListActivity::class.java))
        }
        binding.tvFree.clickWithDuration {
            if (!CheckLogin())
                return@clickWithDuration
            startActivity(Intent(requireContext(),FreeGoodsActivity::class.java))
        }
        binding.tvInvation.clickWithDuration {
            if (!CheckLogin())
                return@clickWithDuration
            startActivity(Intent(requireContext(),ShareInvateActivity::class.java))
        }
        binding.stvSearch.clickWithDuration {
            // Search opens without a login check.
            startActivity(Intent(requireContext(),SearchActivity::class.java))
        }
        binding.ivTotop.clickWithDuration {
            // Scrolling the list alone would leave the app bar collapsed. Setting the
            // AppBarLayout.Behavior offset to 0 expands it so the header shows again; other
            // behavior types are left untouched.
            binding.recyclerView.scrollToPosition(0)
            var params=binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
            params.behavior.let {
                when(it){
                    is AppBarLayout.Behavior -> it.setTopAndBottomOffset(0)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Home info loads only on the first resume; later resumes keep the current data until the
        // user pulls to refresh.
        if(isFirstVisible){
            isFirstVisible = false
            getHomeIndex();
        }
    }

    private fun getHomeIndex(){
        // The result arrives in homeBaseinfoSuccess or homeBaseinfoFailed.
        mPresenter.homeBaseinfo()
    }

    fun getGoodsList(){
        // type_id is the selected category's id, or "0" when home info or that index is missing;
        // current is pageNum. For example, selectorType 2 with pageNum 3 asks for the third page
        // of the third category.
        mPresenter.homeRecommendGoods(
            mutableMapOf(
                "type_id" to (homeIndexBean?.category?.getOrNull(selectorType)?.id?:"0")
                ,"current" to pageNum
            ))
    }

    private fun updateTopView() {
         // Slideshow entries are the info items whose type is "home_slideshow"; the pager reads
         // this list and counts 0 pages when it is null.
         val advList=homeIndexBean?.info?.filter {
            it.type=="home_slideshow"
        }
        binding.uvpSlide.let {
            // Horizontal, one page per screen, width-to-height ratio 1.907, infinite loop, and an
            // auto-advance every 5000 ms.
            it.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
            it.setMultiScreen(1f)
            it.setRatio(1.907f)
            it.setAutoMeasureHeight(true);
            it.setInfiniteLoop(true)
            it.setAutoScroll(5000)
            // A new adapter is set on each header rebuild, and it captures that rebuild's advList.
            it.adapter=object  : PagerAdapter(){
                override fun getCount(): Int {
                    return advList?.size?:0
                }

                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    // Each page's key object is its view, so pages match by identity and
                    // destroyItem can remove that same view.
                    return view==`object`
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    if(`object` is ImageFilterView){
                        container.removeView(`object`)
                    }
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    // Each page is a rounded ImageFilterView that loads the entry's link as its
                    // image; tapping it passes the entry to jumplinkJumpActivity.
                    var imageFilterView=ImageFilterView(requireContext())
                    imageFilterView.setRound(resources.getDimension(R.dimen.qb_px_20))
                    imageFilterView.scaleType=ImageView.ScaleType.FIT_CENTER
                    GlideUtils.loadImageFit(requireContext(),advList?.get(position)?.link,imageFilterView)
                    imageFilterView.clickWithDuration {
                        jumplinkJumpActivity(advList?.get(position))
                    }
                    container.addView(imageFilterView)
                    return imageFilterView
                }

            }
        }
        // The notices replace the flipper's content, with one inflated text view per notice. When
        // notice is null this block is skipped, so the earlier notices stay.
        homeIndexBean?.notice?.let {
            binding.viewFlipper.removeAllViews()
            it.forEach { notice ->
                val noticeView = LayoutInflater.from(context).inflate(R.layout.viewflipper_item,null)
                    .findViewById<TextView>(R.id.tv_notice)
                noticeView.text = notice.content
                binding.viewFlipper.addView(noticeView)
            }
            binding.viewFlipper.startFlipping()
            binding.viewFlipper.clickWithDuration {
            }
        }
        // Only the first "home_ad" entry is shown and used for its click; when there are no such
        // entries, the image is hidden.
        val adList=homeIndexBean?.info?.filter {info ->
            info.type=="home_ad"
        }
        if (!adList.isNullOrEmpty()) {
            binding.ivAd.visibility=View.VISIBLE
            GlideUtils.loadImage(requireContext(),adList.get(0).link,binding.ivAd)
            binding.ivAd.setOnClickListener {
                jumplinkJumpActivity(adList.get(0))
            }
        }else{
            binding.ivAd.visibility=View.GONE
        }
        // The tabs are rebuilt last, and that rebuild also requests goods page 1 for category 0.
        initMagicIndator();
    }

    /**
     * Routes a link. One starting with "http" opens a web view with the entry's title. One with
     * the app's scheme prefix is chosen by the text between the first and second "=": for example,
     * "doukefan:page=TodayHot" gives "TodayHot" and opens the hot goods list. Unknown keys, links
     * without "=", other prefixes, and a null entry or link do nothing.
     */
    fun jumplinkJumpActivity(bannerBean :BannerBean?){
        bannerBean?.jump_link?.let {
            if (it.startsWith("http")) {
                WebViewActivity.open(requireContext(),bannerBean.title,bannerBean.jump_link)
            }else if(it.startsWith("doukefan:")){
                var split=it.split("=")
                if(split.size>1 ){
                    when(split[1]){
                        "TodayHot"->{
                            startActivity(Intent(requireContext(),HotGoodsListActivity::class.java))
                        }
                        "InviteShare"->{
                            startActivity(Intent(requireContext(),ShareInvateActivity::class.java))
                        }
                        "SpecialSale"->{
                            startActivity(Intent(requireContext(),ActiveListActivity::class.java))
                        }
                        "FirstFree"->{
                            startActivity(Intent(requireContext(),FreeGoodsActivity::class.java))
                        }
                    }
                }

            }
        }
    }
    private fun initMagicIndator(){
        // This helper animates the tab selection with an overshoot of 2f over 300 ms. It is made
        // anew on each rebuild and captured by the title click handlers.
        val mFragmentContainerHelper = FragmentContainerHelper(binding.magicIndicator)

        mFragmentContainerHelper.setInterpolator( OvershootInterpolator(2f))
        mFragmentContainerHelper.setDuration( 300)

        val mCommonNavigatorAdapter = object :CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Zero categories give an empty tab strip.
                return homeIndexBean?.category?.size?:0
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView ?{

                // Each title is 14-size text with 30/5 padding, translucent white when normal and
                // white when selected.
                val simplePagerTitleView = ColorTransitionPagerTitleView(requireContext())
                simplePagerTitleView.setTextSize( 14f)
                simplePagerTitleView.setPadding(30,5,30,5)
                simplePagerTitleView.setNormalColor(Color.parseColor("#9fffffff"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"))
                simplePagerTitleView.text = homeIndexBean?.category?.get(index)?.name
                simplePagerTitleView.clickWithDuration(){

                    //切换indicator
                    if(selectorType!=index){
                        // Clicking the current tab does nothing. Clicking another tab moves the
                        // indicator, records the index, restarts paging at 1 and requests goods.
                        mFragmentContainerHelper.handlePageSelected(index)
                        selectorType=index
                        pageNum=1
                        getGoodsList()
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No underline indicator is drawn; only the title colors mark the selection.
                return null;
            }
        }
        binding.magicIndicator.navigator=CommonNavigator(requireContext()).apply {
            adapter=mCommonNavigatorAdapter
        }
        // Resets the state so the first request after a rebuild is page 1 of category 0.
        selectorType=0
        pageNum=1
        getGoodsList()


    }

    override fun homeBaseinfoSuccess(response: BaseResponse<HomeIndexBean>) {
        // Both outcomes stop the refresh animation; only success replaces homeIndexBean and
        // rebuilds the header.
        binding.smartRefresh.finishRefresh()
        homeIndexBean=response.data
        updateTopView();
    }

    override fun homeBaseinfoFailed(errorCode: String?, errorMsg: String?) {
        binding.smartRefresh.finishRefresh()
    }

    override fun homeRecommendGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>) {
        // Page 1 replaces the list, which covers a refresh and a category switch; later pages are
        // appended.
        if(pageNum==1){
            mAdapter.setNewInstance(response.data?.rows)
        }else{
            response.data?.rows?.let { mAdapter.addData(it) }
        }

        // Compares the server's last page with its current page. For example, last 5 and current 2
        // give pageNum 3 and keep load-more open. Last 5 and current 5, or missing page info where
        // both fall back to 0, reset pageNum to 1 and mark the end.
        val totalPages =  response.data?.page?.last?:0
        val currentPages =  response.data?.page?.current?:0
        if (totalPages>currentPages) {
            pageNum++
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            pageNum=1
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun homeRecommendGoodsFailed(errorCode: String?, errorMsg: String?) {
        // Load-more is marked failed only past the first page; a failed first page only shows the
        // message.
        if(pageNum>1) {
            mAdapter.loadMoreModule.loadMoreFail()
        }
        showMsg(errorMsg)
    }

}
