/*
 * Shows one type of order as a paged, pull-to-refresh list. getInstance stores the type in the
 * arguments, and initView reads it back, styles the container and adds the PtrFramework view. A
 * refresh resets pageNum to 1 and asks the presenter for that page, while load-more asks for the
 * current pageNum. The presenter answers through orderListSuccess or orderListFailed, which use
 * pageNum to choose between refresh and load-more handling. Each item's copy button puts that
 * order's order_sn on the clipboard.
 */
package com.yr.dkf.ui.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.framework.ContentFramework
import com.module.module_lib_kotlin.framework.PtrFramework
import com.module.module_lib_kotlin.mvp.BaseMvpFragment
import com.module.module_lib_kotlin.utils.EmptyUIUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.FragBaseContentBinding
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.adapter.MineOrderListAdapter
import com.yr.dkf.ui.contract.IMineOrderListContract
import com.yr.dkf.ui.domain.OrderBean
import com.yr.dkf.ui.presenter.MineOrderListPresenter

class MineOrderListFragment() : BaseMvpFragment<FragBaseContentBinding, IMineOrderListContract.Presenter>(), IMineOrderListContract.View {

    companion object {

        fun getInstance(type: String): Fragment {
            val fragmrnt = MineOrderListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragmrnt.arguments = bundle
            return fragmrnt
        }
    }

    private var type: String? =null

    override var mPresenter: IMineOrderListContract.Presenter = MineOrderListPresenter()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragBaseContentBinding {
        return FragBaseContentBinding.inflate(inflater,container,false)
    }

    override fun initView(view: View) {
        // getString falls back to "all" when the bundle has no "type" entry.
        type = arguments?.getString("type", "all")
        binding.bg.setBackgroundResource(R.color.app_bg)
        (binding.flContent.layoutParams as ConstraintLayout.LayoutParams).run {
            marginStart = resources.getDimension(R.dimen.qb_px_15).toInt()
            marginEnd = resources.getDimension(R.dimen.qb_px_15).toInt()
        }
        // The margins were changed in place, so the layout must be requested again for them to
        // take effect.
        binding.flContent.requestLayout()
        // This is the first access to ptrFramework, so the list and its adapter are built here,
        // once the fragment has a context.
        binding.flContent.addView(ptrFramework)

    }

    private val mAdapter: MineOrderListAdapter by lazy {
        MineOrderListAdapter().also {
            // Child clicks reach the listener below only for view ids registered here.
            it .addChildClickViewIds(R.id.tv_copy)
            it.setOnItemChildClickListener { _, view, position ->
                run {
                    if (view.id == R.id.tv_copy) {
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // position indexes the adapter's current data, so the copied number
                        // belongs to the tapped row.
                        val clip = ClipData.newPlainText("Label", it.data[position].order_sn)
                        clipboard.setPrimaryClip(clip)
                        showMsg("复制订单编号成功" )
                    }
                }
            }
        }
    }

    /**
     * Rows are spaced by a transparent 12-unit divider. loadData resets pageNum before fetching,
     * so a pull-to-refresh always starts again from page 1.
     */
    private val ptrFramework: PtrFramework<OrderBean> by lazy {
        PtrFramework.Builder<OrderBean>()
                .setContext(requireContext())
                .setAdapter(mAdapter)
                .setMode(PtrFramework.RefeshAndLoadMode.REFESH_AND_LOAD)
                .setEmptyView(EmptyUIUtils.setEmpty(requireContext(), "暂无相关订单", R.color.app_bg, R.mipmap.icon_order_empty))
                .setItemdecoration(HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(resources.getDimension(R.dimen.qb_px_12).toInt()).colorResId(R.color.transparent).build())
                .setOnLoadDataListener(object : ContentFramework.OnLoadDataListener { override fun loadData() { pageNum = 1;getData() } })
                .setOnLoadMore(object : PtrFramework.OnLoadMoreListener { override fun loadMore() { getData() } })
                .build()
    }

    override fun onResume() {
        super.onResume()
        // The initial load runs only on the first resume. Later resumes keep the list as it is.
        if (isFirstVisible) {
            isFirstVisible = false
            ptrFramework.loadDataAndRefreshPage()
        }
    }

    /**
     * This is the next page to request, and 1 means a refresh. For example, a refresh that
     * succeeds leaves it at 2, and the next load-more then requests page 2 and moves it to 3.
     */
    var pageNum = 1

    private fun getData() {
        mPresenter.orderList(type!!, pageNum)
    }

    override fun orderListSuccess(response: BaseResponse<ListPageBean<OrderBean>>) {
        if (pageNum == 1) {
            // The total defaults to 0 when data, page or total is null.
            ptrFramework.refreshSuccesse(response.data?.page?.total?:0, response.data?.rows)
        } else {
            ptrFramework.loadmoreSuccesse(response.data?.rows)
        }
        // pageNum advances only on success, so a failed load-more asks for the same page again
        // next time.
        pageNum++
    }

    override fun orderListFailed(errorCode: String, errorMsg: String) {
        // pageNum still being 1 means the failed request was a refresh.
        if (pageNum == 1)
            ptrFramework.refreshFailded(errorMsg)
        else
            ptrFramework.loadmoreFailded()
        showMsg(errorMsg)
    }


}
