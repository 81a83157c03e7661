/*
 * Lets the user submit an order number and shows a tutorial video. search() checks the text field
 * and hands the number to the presenter, whose callbacks uploadOrderSuccess or uploadOrderFailed
 * close the loading dialog that search() opened. On each resume the clipboard is read after a
 * delay: text matching dklRegex starts a goods lookup and popup, while an 18-digit number offers
 * to fill the field and run search(). The embedded player is resumed, paused and released along
 * with the activity lifecycle.
 */
package com.yr.dkf.ui.view

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.ClipBoardUtil
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.utils.LogUtil
import com.module.module_lib_kotlin.utils.RegexUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.nortaza.yms.player.video.JzViewOutlineProvider
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivityOrderUploadBinding
import com.yr.dkf.dialog.ToUploadOrderPopup
import com.yr.dkf.dialog.TokitSearchPopup
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.http.mSubscribes
import com.yr.dkf.ui.contract.IOrderUploadContract
import com.yr.dkf.ui.presenter.OrderUploadPresenter

class OrderUploadActivity : BaseMvpActivity<ActivityOrderUploadBinding, IOrderUploadContract.Presenter>(),
    IOrderUploadContract.View {
    override var mPresenter: IOrderUploadContract.Presenter = OrderUploadPresenter()

    override fun getViewBinding(): ActivityOrderUploadBinding {
        return ActivityOrderUploadBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toolbar.LeftClick(this)
        binding.ivSearch.clickWithDuration { search() }
        // Only the Done action searches and consumes the event; other actions return false so the
        // keyboard keeps its default handling.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                search()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // An order passed in the intent only prefills the field; the user still has to start the
        // search.
        intent.getStringExtra("order")?.let {
            if (it.isNotEmpty()) binding.edtSearch.setText(it)
        }
        binding.ivClick.clickWithDuration {
            VideoPlayerActivity.open(
                this,
                "https://h5.video.example/tutorial/ordersync.mp4",
                "订单同步教程"
            )
        }
        initVideoView()
    }

    private fun search() {
        // Trimmed so a field holding only spaces counts as empty and is rejected before any
        // loading dialog appears.
        val order = binding.edtSearch.text.toString().trim()
        if (order.isEmpty()) {
            showMsg("请输入抖音订单编号")
            return
        }
        showLoading()
        // The loading dialog stays open until the presenter reports back through one of the two
        // callbacks below, each of which closes it.
        mPresenter.uploadOrder(order)
    }

    private fun initVideoView() {
        binding.videoPlayer.outlineProvider =
            JzViewOutlineProvider(resources.getDimension(R.dimen.qb_px_20))
        binding.videoPlayer.clipToOutline = true
        binding.videoPlayer.setUp(
            "https://h5.video.example/tutorial/ordersync.mp4", "",
            JzvdStd.SCREEN_NORMAL
        )
    }

    /**
     * Opens MineOrderActivity with index 1 and finishes, so Back from there does not return to
     * this screen.
     */
    override fun uploadOrderSuccess(response: BaseResponse<Any>) {
        closeLoading()
        showMsg("提交成功，请等待后台同步")
        startActivity(Intent(this, MineOrderActivity::class.java).apply {
            putExtra("index", 1)
        })
        finish()

    }

    override fun uploadOrderFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    override fun onResume() {
        super.onResume()
        // These static player calls resume and pause playback with the activity; onDestroy
        // releases all players.
        JzvdStd.goOnPlayOnResume()
        getClipboardDatas()
    }

    override fun onPause() {
        super.onPause()
        JzvdStd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }

    private fun getClipboardDatas() {
        // Posted to the decor view with a 1000 ms delay so the read happens after onResume
        // returns; if the window or decor view is null nothing is scheduled.
        window?.decorView?.postDelayed({
            val context = this
            val clipData = ClipBoardUtil.getClipeBoardContent(context)
            LogUtil.e("剪切板内容:$clipData")
            // Text shorter than 18 characters is ignored. dklRegex is tried first, so an 18-digit
            // string it also matches goes to the goods lookup, not the order popup. Either match
            // clears the clipboard so the same text cannot fire again on the next resume; text
            // matching neither is left in place.
            if (clipData != null && clipData.length >= 18) {
                if (RegexUtil.dklRegex(clipData)) {
                    // 如果匹配成功显示淘客搜索
                    showTokitSearch(context, clipData)
                    // 清空剪切内容
                    ClipBoardUtil.clearClipBoard(context)
                } else if (RegexUtil.is18Numeric(clipData)) {
                    // Example: an 18-digit order number that dklRegex rejects lands here and is
                    // offered for upload.
                    showTouploadOrder(context, clipData)
                    ClipBoardUtil.clearClipBoard(context)
                }
            }
        }, 1000)
    }

    private fun showTokitSearch(context: Context, search: String) {
        showLoading()
        // Both success and failure show the popup when data is present. Errors only close the
        // loading dialog.
        RetrofitFactory.apiService.dkl2GoodsV2(search, 1)
            .mSubscribes(null, onSuccess = {
                closeLoading()
                it.data?.let {
                    // The popup is built from the returned data; if data is null only the loading
                    // dialog closes.
                    val popup = TokitSearchPopup(context, it)
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，对性能优化
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                // toSearch is read when the popup closes, so the choice made
                                // inside the popup decides whether SearchActivity opens; the extra
                                // carries the original clipboard text, not the returned data.
                                if (popup.toSearch) {
                                    val intent = Intent(context, SearchActivity::class.java)
                                    intent.putExtra("tokit", search)
                                    context.startActivity(intent)
                                }
                            }
                        }).asCustom(popup).show()
                }
            }, onErrors = { response ->
                closeLoading()
                response.data?.let {
                    val popup = TokitSearchPopup(context, it)
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，对性能优化
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                if (popup.toSearch) {
                                    val intent = Intent(context, SearchActivity::class.java)
                                    intent.putExtra("tokit", search)
                                    context.startActivity(intent)
                                }
                            }
                        }).asCustom(popup).show()
                }
            }, onFailed = { _, _ -> closeLoading() }
            )

    }

    private fun showTouploadOrder(context: Context, orderNum: String) {
        val popup = ToUploadOrderPopup(context, orderNum)
        XPopup.Builder(context)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，对性能优化
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    if (popup.toSearch) {
                       // Filling the field before search() sends the popup's number through the
                       // same empty check and presenter upload as a typed entry.
                       binding.edtSearch.setText(orderNum)
                        search()
                    }

                }
            })
            .asCustom(popup).show()
    }
}
