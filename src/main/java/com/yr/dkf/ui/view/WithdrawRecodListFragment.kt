/*
 * Shows a paged list of withdrawal records for one status, which is passed in through getInstance.
 * The pull-to-refresh framework calls loadData or loadMore, both go through getData to the
 * presenter, and the presenter replies through withdrawRecordSuccess or withdrawRecordFailed.
 * pageNum is the state these paths share: a refresh resets it to 1, each success advances it, and
 * its value when the reply arrives decides whether rows replace the list or are added to it.
 */
package com.yr.dkf.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.framework.ContentFramework
import com.module.module_lib_kotlin.framework.PtrFramework
import com.module.module_lib_kotlin.mvp.BaseMvpFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.FragBaseContentBinding
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.adapter.WithdrawRecordListAdapter
import com.yr.dkf.ui.contract.IWithdrawRecodListContract
import com.yr.dkf.ui.domain.WithdrawBean
import com.yr.dkf.ui.presenter.WithdrawRecodListPresenter

class WithdrawRecodListFragment : BaseMvpFragment<FragBaseContentBinding,IWithdrawRecodListContract.Presenter>(),IWithdrawRecodListContract.View {

    /**
     * Read from the arguments in initView. It stays null if no "statuses" key was given and is
     * then sent to the presenter as null.
     */
    private var status: String? = null
    override var mPresenter: IWithdrawRecodListContract.Presenter = WithdrawRecodListPresenter()
    /**
     * The page to request next. Only a success advances it, so a failed load-more retries the same
     * page.
     */
    var pageNum = 1
    companion object {
        fun getInstance(statuses: String?): Fragment {
            val bundle = Bundle()
            // initView reads the status back under this key, so the two keys must stay equal.
            bundle.putString("statuses", statuses)
            val fragment = WithdrawRecodListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragBaseContentBinding {
        return  FragBaseContentBinding.inflate(inflater,container,false)
    }

    override fun initView(view: View) {
        status = arguments?.getString("statuses")
        // This first access builds the lazy ptrFramework, which calls requireContext, so it must
        // run while the fragment is attached.
        binding.flContent.addView(ptrFramework)
    }

    override fun onResume() {
        super.onResume()
        // The initial load runs only on the first resume, not each time the fragment comes back.
        if (isFirstVisible) {
            isFirstVisible = false
            ptrFramework.loadDataAndRefreshPage()
        }
    }

    fun getData() {
        mPresenter.withdrawRecord(status, pageNum)
    }

    override fun withdrawRecordSuccess(response: BaseResponse<ListPageBean<WithdrawBean>>) {
        // Page 1 means this reply answers a refresh, so the rows replace the list and the total
        // defaults to 0 when data or page is missing. A higher page adds the rows to the list.
        if (pageNum == 1) {
            ptrFramework.refreshSuccesse(
                response.data?.page?.total?:0,
                response.data?.rows
            )
        } else {
            ptrFramework.loadmoreSuccesse(response.data?.rows)
        }
        // For example, a first refresh that succeeds leaves pageNum at 2 for the next load-more.
        pageNum += 1
    }

    override fun withdrawRecordFailed(errorCode: String?, errorMsg: String?) {
        if (pageNum == 1) {
            ptrFramework.refreshFailded(errorCode)
        } else {
            ptrFramework.loadmoreFailded()
        }
        showMsg(errorMsg)
    }

    private val ptrFramework  by lazy { PtrFramework.Builder<WithdrawBean>()
        .setContext(requireContext())
        .setAdapter(WithdrawRecordListAdapter())
        .setMode(PtrFramework.RefeshAndLoadMode.REFESH_AND_LOAD)
        .setItemdecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .size(resources.getDimension(R.dimen.qb_px_13).toInt())
                .colorResId(R.color.transparent)
                .build()
        )
        .setOnLoadDataListener(object : ContentFramework.OnLoadDataListener {
            override fun loadData() {
                // Resetting to 1 before the request also makes the reply take the refresh branch.
                pageNum = 1
                getData()
            }
        })
        .setOnLoadMore(object : PtrFramework.OnLoadMoreListener {
            override fun loadMore() {
                getData()
            }
        })
        .build() }
}
