/*
 * Shows a paged two-column grid of goods for the type given in the arguments, and opens a goods
 * link in another app when an item is tapped. The lazily built ptrFramework drives loading.
 * Refresh resets pageNum to 1, load-more keeps the current page, and both call getData. The
 * presenter answers through getCustomGoodsSuccess or getCustomGoodsFailed, which use pageNum to
 * choose the refresh or load-more path.
 */
package com.yr.dkf.ui.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.framework.ContentFramework
import com.module.module_lib_kotlin.framework.PtrFramework
import com.module.module_lib_kotlin.http.mSubscribe
import com.module.module_lib_kotlin.mvp.BaseMvpFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.yr.dkf.R
import com.yr.dkf.databinding.FragBaseContentBinding
import com.yr.dkf.global.MyApplication
import com.yr.dkf.http.ListPageBean
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.ui.adapter.GoodsListAdapter
import com.yr.dkf.ui.contract.IActiveGoodsListContract
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.presenter.ActiveGoodsListPresenter
import com.yr.dkf.utils.CheckLogin

class ActiveGoodsListFragment :
    BaseMvpFragment<FragBaseContentBinding, IActiveGoodsListContract.Presenter>(),
    IActiveGoodsListContract.View {

    companion object {
        /**
         * initView reads the type back under the same "type" key.
         */
        fun getInstance(type: String): Fragment {
            val bundle = Bundle().apply {
                putString("type", type)
            }
            return ActiveGoodsListFragment().apply { arguments = bundle }
        }
    }

    private var type: String? = null
    override var mPresenter: IActiveGoodsListContract.Presenter = ActiveGoodsListPresenter()
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragBaseContentBinding.inflate(inflater, container, false)

    override fun initView(view: View) {
        // A missing argument leaves type null, and getData then sends an empty string.
        type = arguments?.getString("type")
        val layoutParams = binding.flContent.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).marginStart =
            resources.getDimension(R.dimen.qb_px_15).toInt()
        binding.flContent.requestLayout()
        binding.flContent.addView(ptrFramework)
    }

    override fun onResume() {
        super.onResume()
        // isFirstVisible comes from the base class, and clearing it means only the first resume
        // starts the initial load.
        if (isFirstVisible) {
            isFirstVisible = false
            ptrFramework.loadDataAndRefreshPage()
        }
    }

    private val mAdapter: GoodsListAdapter by lazy {
        GoodsListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (!this@ActiveGoodsListFragment.CheckLogin()) {
                    return@setOnItemClickListener
                }
                val goodsBean = mAdapter.data[position]
                // The request sends "4" when type is "tm" and "2" otherwise, together with the id
                // of the item at the tapped position in the adapter's current data.
                RetrofitFactory.apiService.getGoodsDetailV2(if (type == "tm") "4" else "2", goodsBean.id)
                    .mSubscribe(null, {
                        // On subscribe, the disposable goes to addDisposable and loading is shown,
                        // and both result callbacks close it.
                        addDisposable(it)
                        showLoading()
                    }, {
                        closeLoading()
                        val url = it.data?.location
                        if (url != null && url.isNotEmpty()) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.data = Uri.parse(url)
                            // The URL is started only if some activity resolves it; otherwise an
                            // install message is shown instead.
                            if (MyApplication.instance.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                startActivity(intent)
                            } else {
                                showMsg("请安装抖音")
                            }
                        } else {
                            showMsg("跳转错误")
                        }
                    }, { _, errorMsg ->
                        closeLoading()
                        showMsg(errorMsg)
                    })
            }
        }
    }

    private val ptrFramework: PtrFramework<GoodsBean> by lazy {
        PtrFramework.Builder<GoodsBean>().run {
            setContext(requireContext())
                .setMode(PtrFramework.RefeshAndLoadMode.REFESH_AND_LOAD)
                .setAdapter(mAdapter)
                .setLayoutManager(GridLayoutManager(requireContext(), 2))
                .setItemdecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(resources.getDimension(R.dimen.qb_px_13).toInt())
                        .colorResId(R.color.transparent)
                        .showLastDivider().build()
                )
                .setItemdecoration(
                    VerticalDividerItemDecoration.Builder(requireContext())
                        .size(resources.getDimension(R.dimen.qb_px_15).toInt())
                        .colorResId(R.color.transparent)
                        .showLastDivider().build()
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
    }

    /**
     * This is the next page to request. It is set to 1 by a refresh, goes up by one after each
     * successful response, and is left unchanged on failure, so a retry asks for the same page.
     */
    var pageNum = 1
    fun getData() {
        mPresenter.getCustomGoods(type ?: "", pageNum)
    }

    override fun getCustomGoodsSuccess(response: BaseResponse<ListPageBean<GoodsBean>>) {
        // For example, a refresh sets pageNum to 1, so this replaces the list using page.total (0
        // if absent) and pageNum becomes 2. The next load-more then asks for page 2 and appends
        // its rows.
        if (pageNum == 1) {
            ptrFramework.refreshSuccesse(
                response.data?.page?.total ?: 0,
                response.data?.rows
            )
        } else {
            ptrFramework.loadmoreSuccesse(response.data?.rows)
        }
        pageNum++
    }

    override fun getCustomGoodsFailed(errorCode: String?, errorMsg: String?) {
        // A failed first page reports a refresh failure with the message, while later pages only
        // mark load-more as failed.
        if (pageNum == 1) {
            ptrFramework.refreshFailded(errorMsg)
        } else {
            ptrFramework.loadmoreFailded()
        }
        showMsg(errorMsg)
    }
}
