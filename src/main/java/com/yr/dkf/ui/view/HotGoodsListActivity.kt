/*
 * Shows a paged list of goods requested through the presenter with the key "bp", plus a countdown
 * to the next list update. On page 1 the first three items fill fixed header views and the rest go
 * into a two-column grid; later pages are appended to the grid by the adapter's load-more. A
 * main-looper Handler ticks the countdown once per second, and pull-to-refresh restarts it.
 * Tapping a header view or grid item asks for the goods' detail and opens its returned location
 * through an ACTION_VIEW intent.
 */
package com.yr.dkf.ui.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.module.module_lib_kotlin.utils.GlideUtils
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.module.module_lib_kotlin.utils.StatusBarUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivityHotBinding
import com.yr.dkf.global.MyApplication
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.adapter.GoodsListAdapter
import com.yr.dkf.ui.contract.IHotGoodsListContract
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.presenter.HotGoodsListPresenter
import com.yr.dkf.utils.CheckLogin
import com.yr.dkf.utils.getClipboardData
import androidx.recyclerview.widget.GridLayoutManager

class HotGoodsListActivity : BaseMvpActivity<ActivityHotBinding, IHotGoodsListContract.Presenter>(),
    IHotGoodsListContract.View {

    /**
     * The three header items, null until page 1 arrives; index 0 is stored in firstGoodsBean,
     * index 1 in secondGoodsBean and index 2 in thirdGoodsBean.
     */
    private var firstGoodsBean:GoodsBean?=null
    private var secondGoodsBean:GoodsBean?=null
    private var thirdGoodsBean:GoodsBean?=null

    override var mPresenter: IHotGoodsListContract.Presenter = HotGoodsListPresenter()
    /**
     * Page number sent by the next getData call; it goes up after each page that reports more
     * pages and goes back to 1 on refresh or when the last page is reached.
     */
    private var pageNum = 1
    // Seconds left until the next list update
    private var countDown = 0L

    /**
     * Each message takes one second off countDown, redraws the label and posts the next tick only
     * while time remains. For example, from 2 the first tick shows 0分1秒 and posts again; the
     * second reaches 0, clears the label and stops.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            countDown--
            updateTime()

            if (countDown > 0) {
                sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    /**
     * Created on first use. Grid positions index only the items after the first three, and
     * load-more requests whatever page pageNum holds at that moment.
     */
    private val mAdapter: GoodsListAdapter by lazy {
        GoodsListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (!this@HotGoodsListActivity.CheckLogin()) return@setOnItemClickListener
                getGoodsDetail(data[position])
            }
            loadMoreModule.setOnLoadMoreListener {
                getData()
            }
        }
    }

    override fun getViewBinding(): ActivityHotBinding {
        return ActivityHotBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val backParams =
            binding.ivBack.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Places the back button below the status bar, adding a fixed qb_px_10 gap to the status
        // bar height.
        backParams.topMargin = (StatusBarUtil.getStatusBarHeight(this) + this.resources.getDimension(
            R.dimen.qb_px_10
        )).toInt()
        binding.ivBack.clickWithDuration { finish() }
        binding.smartRefresh.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        initRecyclerview()
        getData()
    }

    private fun initRecyclerview() {
        binding.firstView.clickWithDuration {
            firstGoodsBean?.let { bean -> getGoodsDetail(bean) }
        }
        // secondView shows the item at index 2, thirdView the item at index 1
        binding.secondView.clickWithDuration {
            thirdGoodsBean?.let { bean -> getGoodsDetail(bean) }
        }
        binding.thirdView.clickWithDuration {
            secondGoodsBean?.let { bean -> getGoodsDetail(bean) }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(
            this,
            2
        )

        // Transparent dividers act only as spacing between rows and columns; showLastDivider also
        // adds that space after the last row and column.
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .size(resources.getDimension(R.dimen.qb_px_13).toInt())
                .colorResId(R.color.transparent)
                .showLastDivider()
                .build()
        )

        binding.recyclerView.addItemDecoration(
            VerticalDividerItemDecoration.Builder(this)
                .size(resources.getDimension(R.dimen.qb_px_15).toInt())
                .colorResId(R.color.transparent)
                .showLastDivider()
                .build()
        )

        binding.recyclerView.adapter = mAdapter
    }


    private fun getData() {
        // The result comes back through getCustomGoodsSuccess or getCustomGoodsFailed.
        mPresenter.getCustomGoods("bp", pageNum)
    }

    private fun updateView(list: List<GoodsBean>?) {
        // With 5 items the grid gets indices 3 and 4. With exactly 3 it gets an empty list, and
        // with fewer than 3 it is cleared.
        if (!list.isNullOrEmpty()&&list.size>=3){
            mAdapter.setNewInstance(list.subList(3, list.size).toMutableList())
        }else{
            mAdapter.setNewInstance(null)
        }
        // Only indices 0 to 2 do any work here; later items pass through the loop untouched.
        list?.forEachIndexed { index, bean ->
            if (index <= 2) {
                when (index){
                    0->{
                        firstGoodsBean = bean
                        GlideUtils.loadImage(this, bean.cover, binding.firstImage)
                        binding.tvFirstSaleNum.text = "已售${bean.sales}"
                        binding.tvFirstTitle.text = bean.title
                        binding.tvPriceFirst.text = "￥${bean.buy_price}"
                        binding.tvPriceTokitFirst.text = "原价: ￥${bean.price}"
                        // The rebate amount is formatted to two decimal places.
                        binding.tvFanliFirst.text = "￥${MoneyUtil.floatScaleRemoveFormat(bean.rebate_price,2)}"
                    }
                    1->{
                        secondGoodsBean = bean
                        GlideUtils.loadImage(this, bean.cover, binding.thirdImage)
                        binding.tvThirdSaleNum.text = "已售${bean.sales}"
                        binding.tvThirdTitle.text = bean.title
                        binding.tvPriceThird.text = "￥${bean.buy_price}"
                        binding.tvPriceTokitThird.text = "原价: ￥${bean.price}"
                        binding.tvFanliThird.text = "￥${MoneyUtil.floatScaleRemoveFormat(bean.rebate_price,2)}"
                    }
                    2->{
                        thirdGoodsBean = bean
                        GlideUtils.loadImage(this, bean.cover, binding.secondImage)
                        binding.tvSecondSaleNum.text = "已售${bean.sales}"
                        binding.tvSecondTitle.text = bean.title
                        binding.tvPriceSecond.text = "￥${bean.buy_price}"
                        binding.tvPriceTokitSecond.text = "原价: ￥${bean.price}"
                        binding.tvFanliSecond.text = "￥${MoneyUtil.floatScaleRemoveFormat(bean.rebate_price,2)}"
                    }
                }
            }
        }
    }

    private fun getGoodsDetail(goodsBean: GoodsBean) {
        if (!CheckLogin()) return
        // onStart registers the request's disposable before showing the loading view.
        RetrofitFactory.apiService.getGoodsDetailV2("3", goodsBean.id).mSubscribe(
            null,
            onStart = {
                addDisposable(it)
                showLoading()
            },
            onSuccess = {
                closeLoading()
                it.data?.location.apply {
                    // Inside apply, this is the nullable location string. When it is null or empty
                    // the success lambda returns early with an error message.
                    if (isNullOrEmpty()) {
                        showMsg("跳转错误")
                        return@mSubscribe
                    }
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse(this)
                    val packageManager = MyApplication.instance.packageManager
                    // Launches only if some installed activity can handle the URI; otherwise it
                    // shows a prompt to install the app.
                    if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent)
                    } else {
                        showMsg("请安装抖音")
                    }
                }
            },
            onFailed = { _, msg ->
                closeLoading()
                showMsg(msg)
            })
    }


    /**
     * A page-1 response cancels any running ticks, ends the refresh and rebuilds the header and
     * grid. Later pages are only appended.
     */
    override fun getCustomGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>) {
        if (pageNum == 1) {
            mHandler.removeCallbacksAndMessages(null)
            binding.smartRefresh.finishRefresh()
            updateView(response.data?.rows)
            response.data?.let {
                it.balance?.let { time ->
                    countDown = time.toLong() - System.currentTimeMillis() / 1000
                    updateTime()
                    // A tick is posted even when countDown is already 0 or less. That tick
                    // decrements once, clears the label and posts nothing further.
                    mHandler.sendEmptyMessageDelayed(1, 1000)
                }
            }
        } else {
            response.data?.rows?.let { mAdapter.addData(it) }
        }
        val last = response.data?.page?.last ?: 0
        val current = response.data?.page?.current ?: 0
        // For example, last 3 and current 1 move pageNum to 2 and let load-more fire again. When
        // current reaches last, paging is marked as ended.
        if (last > current) {
            pageNum++
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            pageNum = 1
            mAdapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    override fun getCustomGoodsFailed(errorCode: String?, errorMsg: String?) {
        showMsg(errorMsg)
        // A load-more request (pageNum > 1) marks its footer as failed; page 1 ends the refresh.
        if (pageNum > 1) mAdapter.loadMoreModule.loadMoreFail() else binding.smartRefresh.finishRefresh()
    }

    private fun updateTime(){
        if (countDown>0){
            // For example, 125 seconds gives 2分5秒.
            val min = countDown/60
            val sec = countDown%60
            binding.tvTime.text = "距离下一场更新，还有${min}分${sec}秒"
        }else{
            binding.tvTime.text = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so the handler stops updating views once the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just at creation.
        getClipboardData()
    }
}
