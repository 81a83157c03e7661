/*
 * Shows a paged, pull-to-refresh list of IncomeGoodsBean rows under a balance total, loaded
 * through IncomeGoodsPresenter. The PtrFramework's refresh and load-more callbacks both call
 * getData, which asks the presenter for page pageNum. The presenter answers through
 * mineNewBalanceSuccess or mineNewBalanceFailed. pageNum is the only shared state: refresh resets
 * it to 1, and each success advances it. Its value when a reply arrives decides whether that reply
 * is handled as a refresh or a load-more.
 */
package com.yr.dkf.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.framework.ContentFramework
import com.module.module_lib_kotlin.framework.PtrFramework
import com.module.module_lib_kotlin.mvp.BaseMvpFragment
import com.module.module_lib_kotlin.utils.DensityUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.FragmentIncomeRecordListBinding
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.adapter.IncomeGoodsListAdapter
import com.yr.dkf.ui.contract.IIncomeGoodsContract
import com.yr.dkf.ui.domain.IncomeGoodsBean
import com.yr.dkf.ui.presenter.IncomeGoodsPresenter

class IncomeGoodsFragment : BaseMvpFragment<FragmentIncomeRecordListBinding, IIncomeGoodsContract.Presenter>(),IIncomeGoodsContract.View {
    override var mPresenter: IIncomeGoodsContract.Presenter=IncomeGoodsPresenter()

    /**
     * Next page to request; while it is 1, the next reply is handled as a refresh.
     */
    private var pageNum = 1
    private val mAdapter by lazy {
        IncomeGoodsListAdapter()
    }

    /**
     * Built lazily so that requireContext, which throws before the fragment is attached, runs only
     * on first access in initView or onResume.
     */
    private val ptrFramework: PtrFramework<IncomeGoodsBean> by lazy {
        PtrFramework.Builder<IncomeGoodsBean>()
            .setContext(requireContext())
            .setMode(PtrFramework.RefeshAndLoadMode.REFESH_AND_LOAD)
            .setAdapter(mAdapter)
            .setItemdecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtil.dip2px(0.5f))
                    .colorResId(R.color.divider_line)
                    .build()
            )
            .setOnLoadDataListener(object : ContentFramework.OnLoadDataListener {
                override fun loadData() {
                    pageNum = 1
                    getData()
                }
            })
            .setOnLoadMore(object : PtrFramework.OnLoadMoreListener {
                override fun loadMore() {
                    getData()
                }
            })
            .build()
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentIncomeRecordListBinding {
        return FragmentIncomeRecordListBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        binding.flContent.addView(ptrFramework)
    }

    override fun onResume() {
        super.onResume()
        // isFirstVisible comes from the base class; clearing it here makes the initial load run on
        // the first resume only, not on every return to the fragment.
        if (isFirstVisible){
            isFirstVisible = false
            ptrFramework.loadDataAndRefreshPage()
        }
    }

    private fun getData(){
        mPresenter.mineNewBalance(pageNum)
    }

    override fun mineNewBalanceSuccess(response: BaseResponse<ListPageBean<IncomeGoodsBean>>) {
        if (pageNum==1){
            binding.tvTotal.text=response.data?.balance?:"0.00"
            ptrFramework.refreshSuccesse(response.data?.page?.total?:0,response.data?.rows)
        }else{
            ptrFramework.loadmoreSuccesse(response.data?.rows)
        }
        // Advanced only on success. For example, a refresh reply for page 1 leaves pageNum at 2,
        // so the next load-more asks for page 2. A failure leaves pageNum unchanged, so a retry
        // requests the same page again.
        pageNum++
    }

    override fun mineNewBalanceFailed(errorCode: String?, errorMsg: String?) {
        if (pageNum==1){
            ptrFramework.refreshFailded(errorMsg)
        }else{
            ptrFramework.loadmoreFailded()
        }
        showMsg(errorMsg)
    }
}
