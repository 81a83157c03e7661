/*
 * Shows a paged list of free goods with a remaining-count balance, and opens a tapped item's link
 * in another app. Pages load through the presenter on start, on pull-to-refresh and on load-more,
 * and all three share the pageNum counter. The success callback advances or resets that counter
 * and ends the refresh or footer state. A tap fetches the item's detail through RetrofitFactory
 * and sends an ACTION_VIEW intent to its location, but only if some installed activity can handle
 * it.
 */
package com.yr.dkf.ui.view

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lxj.xpopup.XPopup
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.module.module_lib_kotlin.utils.StatusBarUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivityFreeBinding
import com.yr.dkf.dialog.FreeRuleDialog
import com.yr.dkf.global.MyApplication
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.adapter.FreeGoodsListAdapter
import com.yr.dkf.ui.contract.IFreeGoodsContract
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.presenter.FreeGoodsPresenter
import com.yr.dkf.utils.CheckLogin
import com.yr.dkf.utils.getClipboardData

class FreeGoodsActivity : BaseMvpActivity<ActivityFreeBinding, IFreeGoodsContract.Presenter>(), IFreeGoodsContract.View {
    override fun getViewBinding(): ActivityFreeBinding = ActivityFreeBinding.inflate(layoutInflater)
    override var mPresenter: IFreeGoodsContract.Presenter= FreeGoodsPresenter()
    private val mAdapter: FreeGoodsListAdapter by lazy {
        FreeGoodsListAdapter().apply {
            // The click handler runs only when the login check passes; otherwise it returns
            // without any request.
            setOnItemClickListener { adapter, view, position ->
                if(!this@FreeGoodsActivity.CheckLogin()) return@setOnItemClickListener
                val item = mAdapter.data[position]
                // The request is added to the screen's disposables when it starts. The loading
                // indicator is closed on both success and failure.
                RetrofitFactory.apiService.getGoodsDetailV2("1",item.id).mSubscribe(null, onStart = {
                    addDisposable(it)
                    showLoading()
                }, onSuccess = {
                    closeLoading()
                    val location = it.data?.location
                    if(location == null || location.isEmpty()){
                        // A missing or empty location shows a fixed message instead of launching.
                        showMsg("跳转错误")
                        return@mSubscribe
                    }
                    val uri: Uri = Uri.parse(location)
                    val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                    viewIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                    val mPackageManager: PackageManager =
                        MyApplication.instance.packageManager
                    if (mPackageManager.resolveActivity(viewIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        // resolveActivity confirms some activity can handle the URI first, so
                        // startActivity does not fail when none can.
                        startActivity(viewIntent)
                    }else{
                        // With no matching activity a fixed message is shown instead.
                        showMsg("请安装抖音")
                    }
                }, onFailed = { code, msg ->
                    closeLoading()
                    showMsg(msg)
                })
            }
            // Load-more reuses getData, so it asks for whatever pageNum the last success left
            // behind.
            loadMoreModule.setOnLoadMoreListener { getData() }
        }
    }

    /**
     * Number of the next page to request; refresh sets it to 1, each success either increments it
     * or resets it to 1, and a failure reads it to decide what to reset.
     */
    private var pageNum = 1

    /**
     * Each header view's top margin is the status bar height plus a dimension, which keeps them
     * below the status bar.
     */
    override fun initView() {
        (binding.ivBack.layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin =
                StatusBarUtil.getStatusBarHeight(this) + resources.getDimension(R.dimen.qb_px_10).toInt()
        (binding.mineFreeOrder.layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin =
                StatusBarUtil.getStatusBarHeight(this) + resources.getDimension(R.dimen.qb_px_10).toInt()
        (binding.invateRules.layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin =
                StatusBarUtil.getStatusBarHeight(this) + resources.getDimension(R.dimen.qb_px_35).toInt()
        binding.ivBack.clickWithDuration { finish() }
        binding.tvInfo.clickWithDuration {
            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(FreeRuleDialog(this)).show()
        }
        binding.smartRefresh.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        // The list is set up before the first request so the adapter exists when data arrives.
        initReclerview()

        getData()


    }

    private fun initReclerview() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this).size(resources.getDimension(R.dimen.qb_px_13).toInt())
                .colorResId(R.color.transparent).build()
        )
        binding.recyclerView.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        getClipboardData()
    }

    private fun getData() {
        // Sends pageNum as it is at call time, so callers set pageNum first.
        mPresenter.getCustomGoods("zero",pageNum)
    }

    override fun getCustomGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>) {
        // A null balance is passed on to MoneyUtil.intFormat unchanged.
        binding.tvNum.text = "${MoneyUtil.intFormat(response.data?.balance)}次"
        if (pageNum == 1) {
            binding.smartRefresh.finishRefresh()
            // A first-page response has last set to 2, so when current is 1 the check below treats
            // a further page as available.
            response.data?.page?.last = 2
            mAdapter.setNewInstance(response.data?.rows)
        } else {
            // Later pages are appended; a null rows list adds nothing.
            response.data?.rows?.let { mAdapter.addData(it) }
        }
        // Missing page data gives last 0 and current 0, which counts as the final page.
        val last = response.data?.page?.last ?: 0
        val current = response.data?.page?.current ?: 0
        // For example, with last 3 and current 1, pageNum goes from 1 to 2 and the footer stays
        // ready; with last 3 and current 3, pageNum goes back to 1 and the footer shows no more
        // data.
        if (last > current) {
            pageNum++
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            pageNum = 1
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun getCustomGoodsFailed(errorCode: String?, errorMsg: String?) {
        showMsg(errorMsg)
        // A load-more request marks its footer as failed; a failure on page 1 ends the refresh.
        if(pageNum > 1){
            mAdapter.loadMoreModule.loadMoreFail()
        } else binding.smartRefresh.finishRefresh()
    }
}
