/*
 * Shows the help entries for one category as a list of items that expand and collapse. The
 * category goes into the fragment's arguments in getInstance and is read in initView. A
 * PtrFramework hosts the adapter with refresh and load-more mode NONE, and its load callback asks
 * the presenter for the list. The first load happens on the first resume, and the presenter's
 * success or failure result goes back to the framework. Tapping an item's title flips its isOpen
 * flag and redraws only that row.
 */
package com.yr.dkf.ui.view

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
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.FragBaseContentBinding
import com.yr.dkf.ui.adapter.HelpListAdapter
import com.yr.dkf.ui.contract.IHelpListContract
import com.yr.dkf.ui.domain.HelpBean
import com.yr.dkf.ui.presenter.HelpListPresenter

class HelpListFragment : BaseMvpFragment<FragBaseContentBinding, IHelpListContract.Presenter>(), IHelpListContract.View {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragBaseContentBinding = FragBaseContentBinding.inflate(inflater, container, false)
    override var mPresenter: IHelpListContract.Presenter = HelpListPresenter()

    companion object {
        // A null category is stored as a null value under the "cate" key.
        fun getInstance(category: String?): Fragment {
            return HelpListFragment().apply {
                arguments = Bundle().apply {
                    putString("cate", category)
                }
            }
        }
    }

    private var category: String? = null

    private val mAdapter: HelpListAdapter by lazy {
        HelpListAdapter().apply {
            // Only these child views get click callbacks, so any new tappable view in an item must
            // be added here too.
            addChildClickViewIds(R.id.tv_close_title, R.id.tv_open_title)
            setOnItemChildClickListener { adapter, view, position ->
                val bean = mAdapter.data[position]
                // A tap on the collapsed title opens the item and a tap on the open title closes
                // it. The adapter presumably decides which title is visible from isOpen.
                when (view.id) {
                    R.id.tv_close_title -> {
                        bean.isOpen = true
                        mAdapter.notifyItemChanged(position)
                    }
                    R.id.tv_open_title -> {
                        bean.isOpen = false
                        mAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }
    /**
     * Built lazily with requireContext, so it must not be used before the fragment is attached.
     * initView is its first user.
     */
    private val ptrFramework by lazy {
        PtrFramework.Builder<HelpBean>().setContext(requireContext()).setAdapter(mAdapter)
            .setMode(PtrFramework.RefeshAndLoadMode.NONE).setItemdecoration(
                HorizontalDividerItemDecoration.Builder(requireContext()).size(resources.getDimension(R.dimen.qb_px_15).toInt())
                    .colorResId(R.color.transparent)
                    .build()
            )
            .setOnLoadDataListener(object : ContentFramework.OnLoadDataListener { override fun loadData() { getData() } }).build()
    }

    override fun initView(view: View) {
        // Bundle.getString with a default also returns the default for an explicitly null value,
        // so a category of null from getInstance becomes an empty string here.
        category = arguments?.getString("cate", "")
        binding.bg.setBackgroundResource(R.color.app_bg)
        (binding.flContent.layoutParams as ConstraintLayout.LayoutParams).marginStart = resources.getDimension(R.dimen.qb_px_15).toInt()
        (binding.flContent.layoutParams as ConstraintLayout.LayoutParams).marginEnd = resources.getDimension(R.dimen.qb_px_15).toInt()
        // The margins are changed in place on the existing layout params, so a layout request is
        // needed for them to apply.
        binding.flContent.requestLayout()
        binding.flContent.addView(ptrFramework)
    }

    override fun onResume() {
        super.onResume()
        // The list loads only on the first resume. Later resumes keep the data already shown.
        if (isFirstVisible) {
            isFirstVisible = false
            ptrFramework.loadDataAndRefreshPage()
        }
    }

    private fun getData() {
        mPresenter.helpList(category)
    }

    override fun helpListSuccess(response: BaseResponse<List<HelpBean>>) {
        // The framework receives the list as is, including a null data field.
        ptrFramework.refreshSuccesse(response.data)
    }

    override fun helpListFailed(errorCode: String?, errorMsg: String?) {
        ptrFramework.refreshFailded(errorMsg)
        showMsg(errorMsg)
    }
}
