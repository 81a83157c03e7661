/*
 * Shows the invite screen: the user's invite totals in a collapsing header and a paged list of
 * invited orders that can be re-sorted locally. Data flows through the presenter: onResume asks
 * for the invite summary each time, but loads the order list only on the first visible resume, and
 * results come back through the contract's success and failed callbacks. Paging state is kept in
 * pageNum, which getData reads and the order-list callbacks advance or reset. Sorting only
 * reorders rows already held by the adapter; the sort choice is not sent with getData.
 */
package com.yr.dkf.ui.view

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.mvp.BaseMvpFragment
import com.module.module_lib_kotlin.utils.LogUtil
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.FragmentMainInviteBinding
import com.yr.dkf.domain.InviteInfoBean
import com.yr.dkf.event.LoginEvent
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.adapter.InvateOrderListAdapter
import com.yr.dkf.ui.contract.IMainInviteContract
import com.yr.dkf.ui.domain.OrderBean
import com.yr.dkf.ui.presenter.MainInvitePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainInviteFragment : BaseMvpFragment<FragmentMainInviteBinding, IMainInviteContract.Presenter>(),
    IMainInviteContract.View {
    /**
     * Created with the fragment; every data request in this file goes through it, and its replies
     * arrive in the inviteInfo and invateOrderList callbacks below.
     */
    override var mPresenter: IMainInviteContract.Presenter = MainInvitePresenter()
    //排序类型
    private var sortType = 0 //1:时间升序 2:时间降序
    /**
     * Next page to request. It starts at 1, moves up by one only after a successful page that is
     * not the last, and goes back to 1 on refresh, on the last page or on a login event.
     */
    private var pageNum = 1

    /**
     * Built lazily on first use. Its load-more listener calls getData, which requests whatever
     * pageNum the previous success left behind. For example, after page 2 of 4 loads, pageNum is 3
     * and scrolling to the end fetches page 3.
     */
    private val mAdapter: InvateOrderListAdapter by lazy {
        InvateOrderListAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                getData()
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainInviteBinding {
        return FragmentMainInviteBinding.inflate(layoutInflater, container, false)
    }
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(view: View) {
        // SmartRefresh only handles pull-to-refresh here. Pages after the first come from the
        // adapter's load-more module.
        binding.smartRefresh.setEnableLoadMore(false)
        // A refresh restarts at page 1, so the success callback replaces the list instead of
        // appending to it.
        binding.smartRefresh.setOnRefreshListener { pageNum = 1;getData()  }
        binding.invateRules.clickWithDuration { startActivity(Intent(requireContext(), InvateRuleActivity::class.java)) }
        binding.invateFriends.clickWithDuration { startActivity(Intent(requireContext(), ShareInvateActivity::class.java)) }
        binding.topBg.clickWithDuration { startActivity(Intent(requireContext(), NewPersonListActivity::class.java)) }
        binding.middleView.clickWithDuration { startActivity(Intent(requireContext(), MineInvateActivity::class.java)) }

        // Shows the compact toolbar once the app bar has collapsed by at least qb_px_20. It hides
        // the toolbar again when the bar is pulled back below that. The visibility checks skip
        // redundant sets on every offset change.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->LogUtil.e("滑动-->$verticalOffset")
                if (Math.abs(verticalOffset) >= resources.getDimension(R.dimen.qb_px_20)) {
                    if (binding.toolbar.visibility != View.VISIBLE) binding.toolbar.visibility =
                        View.VISIBLE
                } else {
                    if (binding.toolbar.visibility != View.GONE) binding.toolbar.visibility =
                        View.GONE
                }
            })
        binding.ivGuize.clickWithDuration { startActivity(Intent(requireContext(), InvateRuleActivity::class.java)) }
        binding.ivInvateFriends.clickWithDuration { startActivity(Intent(requireContext(), ShareInvateActivity::class.java)) }
        // The back-to-top button is faded in or out by alpha rather than visibility. It turns
        // fully opaque once the list has scrolled more than 3000 pixels, and is transparent
        // otherwise.
        binding.recyclerView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val distance: Int = binding.recyclerView.computeVerticalScrollOffset()
            Log.d("+++++", "initView: $distance")
            if (distance > 3000) {
                binding.ivTotop.alpha = 1f
            } else {
                binding.ivTotop.alpha = 0f
            }
        }
        binding.tvTime.clickWithDuration {
            // Each header toggles its own pair of codes: the first tap, or a tap after another
            // column was active, picks ascending, and the next tap flips it. For example, with
            // sortType at 3, tapping time gives 1, and tapping it again gives 2.
            sortType = if (sortType == 1) 2 else 1
            updateSortView()
        }
        binding.tvState.clickWithDuration {
            sortType = if (sortType == 3) 4 else 3
            updateSortView()
        }
        binding.tvIncomeAmount.clickWithDuration {
            sortType = if (sortType == 5) 6 else 5
            updateSortView()
        }
        // Scrolling the list alone would leave the header collapsed. Resetting the AppBarLayout
        // behavior's offset to 0 expands the header as well.
        binding.ivTotop.clickWithDuration {
            binding.recyclerView.scrollToPosition(0)
            val params: CoordinatorLayout.LayoutParams =
                binding.appBar.getLayoutParams() as CoordinatorLayout.LayoutParams
            val behavior = params.getBehavior()
            if(behavior is AppBarLayout.Behavior) behavior.setTopAndBottomOffset(0)

        }
        initRecyclerView()
        // These fields come from the locally stored user info, so they show before any invite data
        // arrives. updateView sets them again.
        binding.stvHeader.setUrlImage(UserDataUtil.userInfo()?.avatar)
        binding.tvName.text = UserDataUtil.userInfo()?.nickname
        binding.tvTitleName.text = UserDataUtil.userInfo()?.nickname
        updateSortView()
    }

    override fun onResume() {
        super.onResume()
        // The invite summary is reloaded on every resume. The order list is fetched only the first
        // time the fragment becomes visible, or after a login event sets isFirstVisible back to
        // true.
        mPresenter.inviteInfo()
        if(isFirstVisible){
            isFirstVisible = false
            getData()
        }
    }

    /**
     * Sets each column header's icon to match sortType (normal, up or down) and then sorts the
     * adapter's list in place. Code 0 only resets the icons. The sort applies to the rows already
     * loaded, so pages loaded later are appended in server order.
     */
    private fun updateSortView(){
        when(sortType){
            0->{
                binding.tvTime.setDrawable(R.mipmap.icon_select_normal)
                binding.tvState.setDrawable(R.mipmap.icon_select_normal)
                binding.tvIncomeAmount.setDrawable(R.mipmap.icon_select_normal)
            }
            1->{
                binding.tvTime.setDrawable(R.mipmap.icon_select_up)
                binding.tvState.setDrawable(R.mipmap.icon_select_normal)
                binding.tvIncomeAmount.setDrawable(R.mipmap.icon_select_normal)
                // An empty list skips the redraw. A single row is redrawn without being sorted.
                if(mAdapter.data.isNotEmpty()){
                    val data = mAdapter.data
                    if(data.size > 1){
                        // Rows are ordered by the value MoneyUtil.longFormat gives for pay_time,
                        // not by comparing the raw field.
                        data.sortBy { MoneyUtil.longFormat(it.pay_time) }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
            2->{
                binding.tvTime.setDrawable(R.mipmap.icon_select_down)
                binding.tvState.setDrawable(R.mipmap.icon_select_normal)
                binding.tvIncomeAmount.setDrawable(R.mipmap.icon_select_normal)
                if(mAdapter.data.isNotEmpty()){
                    val data = mAdapter.data
                    if(data.size > 1){
                        data.sortByDescending { MoneyUtil.longFormat(it.pay_time) }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
            3->{
                binding.tvTime.setDrawable(R.mipmap.icon_select_normal)
                binding.tvState.setDrawable(R.mipmap.icon_select_up)
                binding.tvIncomeAmount.setDrawable(R.mipmap.icon_select_normal)
                if(mAdapter.data.isNotEmpty()){
                    val data = mAdapter.data
                    if(data.size > 1){
                        data.sortBy { it.status }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
            4->{
                binding.tvTime.setDrawable(R.mipmap.icon_select_normal)
                binding.tvState.setDrawable(R.mipmap.icon_select_down)
                binding.tvIncomeAmount.setDrawable(R.mipmap.icon_select_normal)
                if(mAdapter.data.isNotEmpty()){
                    val data = mAdapter.data
                    if(data.size > 1){
                        data.sortByDescending { it.status }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
            5->{
                binding.tvTime.setDrawable(R.mipmap.icon_select_normal)
                binding.tvState.setDrawable(R.mipmap.icon_select_normal)
                binding.tvIncomeAmount.setDrawable(R.mipmap.icon_select_up)
                if(mAdapter.data.isNotEmpty()){
                    val data = mAdapter.data
                    if(data.size > 1){
                        // Income is compared through MoneyUtil.doubleFormat, the same helper
                        // updateView uses to display amounts.
                        data.sortBy { MoneyUtil.doubleFormat(it.income) }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
            6->{
                binding.tvTime.setDrawable(R.mipmap.icon_select_normal)
                binding.tvState.setDrawable(R.mipmap.icon_select_normal)
                binding.tvIncomeAmount.setDrawable(R.mipmap.icon_select_down)
                if(mAdapter.data.isNotEmpty()){
                    val data = mAdapter.data
                    if(data.size > 1){
                        data.sortByDescending {  MoneyUtil.doubleFormat(it.income)  }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        // Adds a transparent divider that acts only as qb_px_10 of spacing between rows.
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .colorResId(R.color.transparent)
                .size(resources.getDimension(R.dimen.qb_px_10).toInt())
                .build()
        )
    }

    private fun getData(){
        mPresenter.invateOrderList(pageNum)
    }

    private fun updateView(inviteInfoBean: InviteInfoBean?) {
        binding.stvHeader.setUrlImage(UserDataUtil.userInfo()?.avatar)
        binding.tvName.text = UserDataUtil.userInfo()?.nickname
        binding.tvTitleName.text = UserDataUtil.userInfo()?.nickname
        // The invite count and rebate amount are formatted through MoneyUtil helpers. The tiles
        // below show each field as it is and fall back to "0" when the bean or that field is null.
        binding.tvDesc.text = "你邀请了${MoneyUtil.intFormat(inviteInfoBean?.inviteCount)}人，总共分到${MoneyUtil.doubleFormat(inviteInfoBean?.rebatePrice)}元返利金"
        binding.tvTody.text = inviteInfoBean?.todayNewCount ?: "0"
        binding.tvYestody.text = inviteInfoBean?.yesterdayNewCount ?: "0"
        binding.tvMonth.text = inviteInfoBean?.monthNewCount ?: "0"
        binding.tvGroup.text = inviteInfoBean?.inviteCount ?: "0"
        binding.tvOrder.text = inviteInfoBean?.orderCount ?: "0"
        binding.tvFanli.text = inviteInfoBean?.rebatePrice ?: "0"
        binding.tvIncome.text = inviteInfoBean?.income ?: "0"
    }

    override fun inviteInfoSuccess(response: BaseResponse<InviteInfoBean>) {
        closeLoading()
        updateView(response.data)
    }

    override fun inviteInfoFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    override fun invateOrderListSucccess(response: BaseResponse<ListPageBean<OrderBean>>) {
        // On page 1 the rows replace the adapter's data and the refresh spinner stops. On later
        // pages the rows are appended, and a null rows list adds nothing.
        if(pageNum == 1){
            binding.smartRefresh.finishRefresh()
            mAdapter.setNewInstance(response.data?.rows)
        }else{
            response.data?.rows?.let { mAdapter.addData(it) }
        }
        // A missing page block counts as 0 for both values, which is treated as the last page.
        val last = response.data?.page?.last ?: 0
        val current = response.data?.page?.current ?: 0
        // For example, with last = 3 and current = 1, load-more stays enabled and pageNum becomes
        // 2. With last equal to current, load-more is ended and pageNum returns to 1 for the next
        // refresh.
        if(last > current){
            mAdapter.loadMoreModule.loadMoreComplete()
            pageNum += 1
        }else{
            mAdapter.loadMoreModule.loadMoreEnd()
            pageNum = 1
        }
    }

    /**
     * A failed later page marks load-more as failed; a page-1 failure ends the pull-to-refresh.
     */
    override fun invateOrderListFailed(errorCode: String?, errorMsg: String?) {
        // A pageNum above 1 means the failed request came from load-more. pageNum is not changed,
        // so the adapter's retry asks for the same page.
        if(pageNum > 1){
            mAdapter.loadMoreModule.loadMoreFail()
        } else binding.smartRefresh.finishRefresh()
        showMsg(errorMsg)
    }
    /**
     * A login marks the fragment as not yet shown, so the next onResume reloads the order list
     * from page 1. Events carrying false or null change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginChange(event: LoginEvent?) {
        if (event?.isLogin == true) {
            isFirstVisible = true
            pageNum = 1
        }
    }
}
