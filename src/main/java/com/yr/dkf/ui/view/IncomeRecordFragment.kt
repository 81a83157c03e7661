/*
 * Shows a paged, pull-to-refresh list of IncomeRecordBean entries under a balance total, loaded
 * through IncomeRecordPresenter, using the same layout binding as IncomeGoodsFragment. Refresh
 * resets pageNum to 1 while load-more keeps it. Both go through getData to mineBalanceRecord, and
 * the presenter answers through mineBalanceRecordSuccess or mineBalanceRecordFailed. The value of
 * pageNum when the reply arrives chooses between the framework's refresh and load-more calls, and
 * only a success moves it forward.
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
import com.yr.dkf.ui.adapter.IncomeRecordListAdapter
import com.yr.dkf.ui.contract.IIncomeRecordContract
import com.yr.dkf.ui.domain.IncomeRecordBean
import com.yr.dkf.ui.presenter.IncomeRecordPresenter

class IncomeRecordFragment : BaseMvpFragment<FragmentIncomeRecordListBinding, IIncomeRecordContract.Presenter>(),IIncomeRecordContract.View {
    override var mPresenter: IIncomeRecordContract.Presenter=IncomeRecordPresenter()

    private var pageNum = 1
    private val mAdapter by lazy {
        IncomeRecordListAdapter()
    }

    private val ptrFramework: PtrFramework<IncomeRecordBean> by lazy {
        PtrFramework.Builder<IncomeRecordBean>()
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
                // Refresh always restarts at page 1, so its reply takes the refresh branch, which
                // also updates the balance total.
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
        // INVISIBLE rather than GONE hides the description but keeps its space in the shared
        // layout.
        binding.tvDesc.visibility=View.INVISIBLE
        binding.tvRecordTitle.text="收支明细"
    }

    override fun onResume() {
        super.onResume()
        if (isFirstVisible){
            isFirstVisible = false
            ptrFramework.loadDataAndRefreshPage()
        }
    }

    private fun getData(){
        mPresenter.mineBalanceRecord(pageNum)
    }

    override fun mineBalanceRecordSuccess(response: BaseResponse<ListPageBean<IncomeRecordBean>>) {
        if (pageNum==1){
            // The balance is updated only on page 1 replies. A null data or balance shows "0.00",
            // and a null page total passes 0 to the framework.
            binding.tvTotal.text=response.data?.balance?:"0.00"
            ptrFramework.refreshSuccesse(response.data?.page?.total?:0,response.data?.rows)
        }else{
            ptrFramework.loadmoreSuccesse(response.data?.rows)
        }
        pageNum++
    }

    override fun mineBalanceRecordFailed(errorCode: String?, errorMsg: String?) {
        if (pageNum==1){
            ptrFramework.refreshFailded(errorMsg)
        }else{
            // A failed load-more leaves pageNum unchanged, so the next load-more repeats the same
            // page; the error message is shown in both branches.
            ptrFramework.loadmoreFailded()
        }
        showMsg(errorMsg)
    }
}
