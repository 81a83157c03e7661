/*
 * Shows the signed-in user's profile, balance and a two-column, paged grid of recommended goods on
 * the personal tab. initView wires the pull-to-refresh, the app-bar collapse listener, the
 * back-to-top fade, every click handler and the first page request, in that order. Page loads go
 * through the presenter, which answers through homeRecommendGoodsSuccess or
 * homeRecommendGoodsFailed; both read the shared pageNum cursor, and the refresh and load-more
 * listeners also change it. onResume redraws the header from cached user info and asks for the
 * pending balance. Tapping a goods item fetches that item's link and opens it in an external app.
 */
package com.yr.dkf.ui.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.mvp.BaseMvpFragment
import com.module.module_lib_kotlin.utils.EmptyUIUtils
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.module.module_lib_kotlin.utils.LogUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.FragmentMainPersonalBinding
import com.yr.dkf.event.LoginEvent
import com.yr.dkf.global.MyApplication
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.adapter.GoodsListAdapter
import com.yr.dkf.ui.contract.IMainPersonalContract
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.domain.IncomeGoodsBean
import com.yr.dkf.ui.presenter.MainPersonalPresenter
import com.yr.dkf.utils.CheckLogin
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lint's SetTextI18n check is off for the whole class because several TextViews get concatenated
 * strings.
 */
@SuppressLint("SetTextI18n")
class MainPersonalFragment : BaseMvpFragment<FragmentMainPersonalBinding, IMainPersonalContract.Presenter>(), IMainPersonalContract.View {
    /**
     * The presenter is created with the fragment, and this view receives its callbacks.
     */
    override var mPresenter: IMainPersonalContract.Presenter = MainPersonalPresenter()
    /**
     * Page number of the next goods request. Refresh and the last page set it back to 1, and a
     * success that has more pages adds one.
     */
    private var pageNum = 1
    /**
     * Built lazily on first access, from initRecyclerview. Its setup calls requireContext, so it
     * must not be touched before the fragment is attached.
     */
    private val mAdapter: GoodsListAdapter by lazy {
        GoodsListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (!this@MainPersonalFragment.CheckLogin()) return@setOnItemClickListener
                var bean = data[position]
                // Fetches the item's detail to get a link. The second callback stores the
                // disposable and shows the loading state. The third gets the result, and the last
                // gets failures.
                RetrofitFactory.apiService.getGoodsDetailV2("0", bean.id)
                        .mSubscribe(null, {
                            addDisposable(it)
                            showLoading()
                        }, {
                            closeLoading()
                            var url = it.data?.location
                            // A null or empty link shows an error toast, and nothing is opened.
                            if (url.isNullOrEmpty()) {
                                showMsg("跳转错误")
                                return@mSubscribe
                            }
                            var intent = Intent(Intent.ACTION_VIEW)
                            // NEW_TASK lets the link open as its own task in the app that handles
                            // it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.data = Uri.parse(url)
                            // Checks that some app can take the link before starting it. Without
                            // the check, startActivity would throw when no app matches, so the
                            // user is asked to install the app instead.
                            if (MyApplication.instance.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                startActivity(intent)
                            } else {
                                showMsg("请安装抖音")
                            }
                        }, { code, msg ->
                            closeLoading()
                            showMsg(msg)
                        })
            }
            // The footer asks for the page in pageNum, which the last success has already
            // advanced.
            loadMoreModule.setOnLoadMoreListener {
                getGoodsList()
            }
            // Shown when the adapter's data is empty.
            setEmptyView(EmptyUIUtils.setEmpty(requireContext()))
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainPersonalBinding {
        return FragmentMainPersonalBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        // A pull resets the cursor, so the reply replaces the list instead of appending to it.
        binding.smartRefresh.setOnRefreshListener {
            pageNum = 1
            getGoodsList()
        }
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                LogUtil.e("滑动-->" + verticalOffset);
                // The compact toolbar appears once the app bar has collapsed by at least the
                // qb_px_36 dimension. For example, if that comes to 36 px, an offset of -40 shows
                // it and -20 hides it. The visibility checks skip redundant sets on every scroll
                // frame.
                if (Math.abs(verticalOffset) >= resources.getDimension(R.dimen.qb_px_36)) {
                    //顶部不可见
                    if (binding.toolbar.visibility != View.VISIBLE) binding.toolbar.visibility = View.VISIBLE
                } else {
                    if (binding.toolbar.visibility != View.GONE) binding.toolbar.visibility = View.GONE
                }
            }

        })
        // The back-to-top button fades in only after the list has scrolled more than 3000 px of
        // content.
        binding.recyclerView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (binding.recyclerView.computeVerticalScrollOffset() > 3000) {
                binding.ivTotop.alpha = 1f
            } else {
                binding.ivTotop.alpha = 0f
            }
        }
        // The adapter must be attached before the first request, so its reply has somewhere to
        // land.
        initRecyclerview()
        setClick()
        getGoodsList()
    }

    /**
     * Attaches the debounced click handlers for the header, balance, order shortcuts and menu
     * rows.
     */
    private fun setClick() {
        //设置
        binding.ivTitleSetting.clickWithDuration {
            startActivity(Intent(requireContext(), SystemSettActivity::class.java))
        }
        binding.ivSetting.clickWithDuration {
            startActivity(Intent(requireContext(), SystemSettActivity::class.java))
        }
        binding.stvHeader.clickWithDuration {
            startActivity(Intent(requireContext(), SystemSettActivity::class.java))
        }
        binding.tvName.clickWithDuration {
            startActivity(Intent(requireContext(), SystemSettActivity::class.java))
        }
        binding.stvWithdraw.clickWithDuration {
            startActivity(Intent(requireContext(), WithdrawActivity::class.java))
        }
        binding.stvPhoneBill.clickWithDuration {
        }
        binding.tvBalance.clickWithDuration {
            startActivity(Intent(requireContext(), MineIncomeRecordActivity::class.java))
        }
        binding.tvBalanceTitle.clickWithDuration {
            startActivity(Intent(requireContext(), MineIncomeRecordActivity::class.java))
        }
        // Opens the income record screen with the "index" extra set to 1, where the balance rows
        // open it with no extra.
        binding.tvWarning.clickWithDuration {
            startActivity(Intent(requireContext(), MineIncomeRecordActivity::class.java).apply {
                putExtra("index", 1)
            })
        }
        //订单要传图
        binding.tvToWait.clickWithDuration {
            startActivity(Intent(requireContext(), OrderUploadActivity::class.java))
        }
        binding.allOrderView.clickWithDuration {
            // The order shortcuts open the same screen. The plain entry sends no extra, and the
            // others send "index" 1, 2 or 4.
            startActivity(Intent(requireContext(), MineOrderActivity::class.java))
        }
        binding.uploadingOrderView.clickWithDuration {
            startActivity(Intent(requireContext(), MineOrderActivity::class.java).apply {
                putExtra("index", 1)
            })
        }
        binding.payedOrderView.clickWithDuration {
            startActivity(Intent(requireContext(), MineOrderActivity::class.java).apply {
                putExtra("index", 2)
            })
        }
        binding.finishOrderView.clickWithDuration {
            startActivity(Intent(requireContext(), MineOrderActivity::class.java).apply {
                putExtra("index", 4)
            })
        }
        binding.tvSetting.clickWithDuration {
            startActivity(Intent(requireContext(), SystemSettActivity::class.java))
        }
        binding.tvHelp.clickWithDuration {
            startActivity(Intent(requireContext(), HelperActivity::class.java))
        }
        binding.tvKefu.clickWithDuration {
            // Builds a WeChat mini-program launch request and sends it through the application's
            // shared API object.
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始ID
            req.path = "pages/mine/service/service" //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0 // 可选打开 开发版，体验版和正式版
            MyApplication.instance.api.sendReq(req)
        }
        binding.tvAbout.clickWithDuration {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
        binding.ivTotop.clickWithDuration {
            // Scrolling the list alone leaves the app bar collapsed, so its behavior offset is
            // also reset to 0 to expand the header again.
            binding.recyclerView.scrollToPosition(0)
            val layoutParams: ViewGroup.LayoutParams = binding.appBar.getLayoutParams()
            val behavior: CoordinatorLayout.Behavior<*>? = (layoutParams as CoordinatorLayout.LayoutParams).getBehavior()
            if (behavior is AppBarLayout.Behavior) {
                behavior.setTopAndBottomOffset(0)
            }
        }
    }

    private fun initRecyclerview() {
        // Two columns, with transparent horizontal and vertical dividers that serve only as
        // spacing. showLastDivider also leaves a gap after the last row and column.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(resources.getDimension(R.dimen.qb_px_13).toInt())
                        .colorResId(R.color.transparent)
                        .showLastDivider()
                        .build())
        binding.recyclerView.addItemDecoration(
                VerticalDividerItemDecoration.Builder(requireContext())
                        .size(resources.getDimension(R.dimen.qb_px_15).toInt())
                        .colorResId(R.color.transparent)
                        .showLastDivider()
                        .build())
        binding.recyclerView.adapter = mAdapter
    }

    private fun updateView() {
        // With no cached user, the header keeps whatever it last showed.
        UserDataUtil.userInfo()?.let {
            binding.stvHeader.setUrlImage(it.avatar)
            binding.tvName.text = it.nickname
            binding.tvTitleName.text = it.nickname
            // create_time is in seconds and is turned into milliseconds. A missing value becomes
            // 0, so the day count runs from the Unix epoch.
            binding.tvDesc.text = "你在抖可返的${getDays((it.create_time?.toLong()?.times(1000)) ?: 0)}天，共节省了${it.rebate ?: "0"}元"
            binding.tvBalance.text = it.balance ?: "0"
        }

    }

    /**
     * Runs on every return to the tab, so profile edits and new income appear without a
     * pull-to-refresh.
     */
    override fun onResume() {
        super.onResume()
        updateView()
        mPresenter.mineNewBalance(1)
    }

    /**
     * Whole days since the given millisecond time, plus one, so the first day counts as day 1. For
     * example, 36 hours ago gives 1 + 1 = 2.
     */
    private fun getDays(mill: Long): Long {
        return (System.currentTimeMillis() - mill) / (1000 * 60 * 60 * 24) + 1
    }

    private fun getGoodsList() {
        // type_id stays "0", and only "current" changes between requests.
        val map = mutableMapOf("type_id" to "0", "current" to pageNum)
        mPresenter.homeRecommendGoods(map)
    }

    /**
     * Page 1 replaces the list and ends the pull-to-refresh, while later pages are appended.
     */
    override fun homeRecommendGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>) {
        if (pageNum == 1) {
            binding.smartRefresh.finishRefresh()
            mAdapter.setNewInstance(response.data?.rows)
        } else {
            response.data?.rows?.let {
                mAdapter.addData(it)
            }
        }
        // More pages remain only while last is greater than current. For example, current 2 and
        // last 3 moves pageNum to 3. A missing page object compares 0 with 0 and ends loading.
        if ((response.data?.page?.last ?: 0) > (response.data?.page?.current ?: 0)) {
            pageNum++
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            // Going back to 1 means the next refresh starts over.
            pageNum = 1
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun homeRecommendGoodsFailed(errorCode: String?, errorMsg: String?) {
        // A load-more request (page above 1) marks the footer failed, and page 1 ends the refresh.
        // pageNum is unchanged, so a retry asks for the same page.
        if (pageNum > 1) {
            mAdapter.loadMoreModule.loadMoreFail()
        } else binding.smartRefresh.finishRefresh()
        showMsg(errorMsg)
    }

    override fun mineNewBalanceSuccess(response: BaseResponse<ListPageBean<IncomeGoodsBean>>) {
        // A missing balance shows as "0".
        binding.tvWarning.text = "即将到账" + (response.data?.balance ?: "0")
    }

    override fun mineNewBalanceFailed(errorCode: String?, errorMsg: String?) {
        showMsg(errorMsg)
    }

    /**
     * Only a non-null login event sets the inherited isFirstVisible flag back to true. A logout
     * event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginChange(event: LoginEvent?) {
        if (event != null && event.isLogin) {
            isFirstVisible = true
        }
    }

    /**
     * Returning true makes the fragment take part in EventBus, which the LoginChange subscriber
     * needs.
     */
    override fun useEventBus(): Boolean {
        return true
    }


}
