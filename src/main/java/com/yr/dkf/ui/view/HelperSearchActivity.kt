/*
 * Lets the user search help answers and shows them in an expandable list. initView wires up the
 * list and the keyboard's search action, which calls search. search checks the keyword and asks
 * the presenter, whose answer comes back through searchHelpSuccess or searchHelpFailed. mAdapter
 * is created lazily on first use and shared by these steps. Each row's open state lives in its
 * HelpBean and is flipped by taps on the titles.
 */
package com.yr.dkf.ui.view

import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.EmptyUIUtils
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivityHelperSearchBinding
import com.yr.dkf.ui.adapter.HelpListAdapter
import com.yr.dkf.ui.contract.IHelperSearchContract
import com.yr.dkf.ui.domain.HelpBean
import com.yr.dkf.ui.presenter.HelperSearchPresenter
import com.yr.dkf.utils.getClipboardData

/**
 * 帮助中心搜索: the keyword typed in the box is searched on the keyboard's search key; the
 * answers open and close like on the help list.
 */
class HelperSearchActivity : BaseMvpActivity<ActivityHelperSearchBinding, IHelperSearchContract.Presenter>(),
    IHelperSearchContract.View {
    override var mPresenter: IHelperSearchContract.Presenter = HelperSearchPresenter()

    override fun getViewBinding() = ActivityHelperSearchBinding.inflate(layoutInflater)

    private val mAdapter: HelpListAdapter by lazy {
        HelpListAdapter().apply {
            // Child clicks reach the listener below only for view ids registered here.
            addChildClickViewIds(R.id.tv_close_title, R.id.tv_open_title)
            setOnItemChildClickListener { _, view, position ->
                val bean = mAdapter.data[position]
                when (view.id) {
                    // Tapping the collapsed title opens the row and tapping the open title closes
                    // it. notifyItemChanged rebinds only that row, so it redraws in its new state.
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

    override fun initView() {
        if (binding.searchView.layoutParams is ConstraintLayout.LayoutParams) {
            setConstraintLayoutStatusBar(binding.searchView)
        }
        binding.ivBack.clickWithDuration { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .size(resources.getDimension(R.dimen.qb_px_15).toInt())
                .colorResId(R.color.transparent)
                .build()
        )
        binding.recyclerView.adapter = mAdapter
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // The keyboard opens with the screen, so typing can start at once.
        showSoftInput(binding.edtSearch)
    }

    private fun search() {
        // Blank input after trimming is refused with a prompt; nothing is sent.
        val keyword = binding.edtSearch.text.toString().trim()
        if (keyword.isEmpty()) {
            showMsg("请输入内容")
            return
        }
        hideSoftInput()
        // Both result callbacks close this loading view.
        showLoading()
        // mPresenter is the HelperSearchPresenter assigned above; its answer arrives through one
        // of the two callbacks below.
        mPresenter.searchHelp(keyword)
    }

    override fun searchHelpSuccess(response: BaseResponse<List<HelpBean>>) {
        closeLoading()
        // The empty view is set only once a search has answered, so the screen starts blank.
        if (!mAdapter.hasEmptyView()) {
            mAdapter.setEmptyView(EmptyUIUtils.setEmpty(this, "暂无相关内容", R.color.app_bg))
        }
        // Each answer replaces the previous rows; toMutableList hands the adapter a new list it
        // may change.
        mAdapter.setNewInstance(response.data?.toMutableList())
    }

    override fun searchHelpFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        // The rows of the previous search stay on screen; only the message is shown.
        showMsg(errorMsg)
    }

    override fun onResume() {
        super.onResume()
        // Runs the same clipboard check on each resume as the other list screens.
        getClipboardData()
    }
}
