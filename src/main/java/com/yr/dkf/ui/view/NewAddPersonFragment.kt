/*
 * Shows the users behind one type of invitation as a paged, pull-to-refresh list, following the
 * same page-counting flow as the order list. getInstance stores the type, and initView reads it
 * back and adds the list view. A refresh resets pageNum to 1, load-more requests the current
 * pageNum, and the presenter's success or failure callback picks refresh or load-more handling
 * from pageNum. Unlike the order list, the type has no default, rows are separated by thin lines,
 * and a load-more page that is empty or missing is reported to the framework with an extra false
 * argument.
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
import com.yr.dkf.databinding.FragmentNewAddPersonBinding
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.ui.adapter.NewAddPersonListAdapter
import com.yr.dkf.ui.contract.INewAddPersonContract
import com.yr.dkf.ui.domain.PersonBean
import com.yr.dkf.ui.presenter.NewAddPersonPresenter

class NewAddPersonFragment : BaseMvpFragment<FragmentNewAddPersonBinding, INewAddPersonContract.Presenter>(), INewAddPersonContract.View {

    companion object {

        fun getInstance(type: String): Fragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = NewAddPersonFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var type: String? = null

    override var mPresenter: INewAddPersonContract.Presenter = NewAddPersonPresenter()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewAddPersonBinding {
        return FragmentNewAddPersonBinding.inflate(inflater,container,false)
    }

    override fun initView(view: View) {
        // No default is given here, so type stays null when the entry is absent, and it is passed
        // to the presenter as it is.
        type = arguments?.getString("type")
        binding.flContent.addView(ptrFramework)

    }

    /**
     * The adapter gets no click handlers, so rows only display data.
     */
    private val mAdapter: NewAddPersonListAdapter by lazy { NewAddPersonListAdapter() }

    /**
     * Rows are split by a 0.5dp line, converted to pixels, in the divider colour, and one is also
     * drawn after the last row.
     */
    private val ptrFramework: PtrFramework<PersonBean> by lazy {
        PtrFramework.Builder<PersonBean>()
                .setContext(requireContext())
                .setAdapter(mAdapter)
                .setMode(PtrFramework.RefeshAndLoadMode.REFESH_AND_LOAD)
                .setItemdecoration(HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(com.module.module_lib_kotlin.utils.DensityUtil.dip2px(0.5f))
                        .colorResId(R.color.divider_line).showLastDivider().build())
                .setOnLoadDataListener(object : ContentFramework.OnLoadDataListener { override fun loadData() { pageNum = 1; getData() } })
                .setOnLoadMore(object : PtrFramework.OnLoadMoreListener { override fun loadMore() { getData() } })
                .build()
    }

    override fun onResume() {
        super.onResume()
        // The first resume triggers the initial load, and later resumes leave the list untouched.
        if (isFirstVisible) {
            isFirstVisible = false
            ptrFramework.loadDataAndRefreshPage()
        }
    }

    /**
     * This is the next page to request, and 1 means a refresh. For example, after page 1 loads it
     * becomes 2.
     */
    var pageNum = 1

    private fun getData() {
        mPresenter.invateUserList(type, pageNum)
    }

    override fun invateUserListSuccess(response: BaseResponse<ListPageBean<PersonBean>>) {
        if (pageNum == 1) {
            ptrFramework.refreshSuccesse(response.data?.page?.total?:0, response.data?.rows)
        } else {
            ptrFramework.run {
                // A null or empty rows list takes the two-argument call with false, and any other
                // page is appended normally.
                if (response.data?.rows.isNullOrEmpty())
                    loadmoreSuccesse(false, response.data?.rows)
                else
                    loadmoreSuccesse(response.data?.rows)
            }
        }
        // The counter advances even after an empty page.
        pageNum++
    }

    override fun invateUserListFailed(errorCode: String, errorMsg: String) {
        // Page 1 failing means a refresh failed, so the error text goes to the framework.
        // Otherwise only the load-more state is reset.
        if (pageNum == 1)
            ptrFramework.refreshFailded(errorMsg)
        else
            ptrFramework.loadmoreFailded()
        showMsg(errorMsg)
    }


}
