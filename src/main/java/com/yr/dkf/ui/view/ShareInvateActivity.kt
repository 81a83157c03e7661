/*
 * Shows the user's invitation stats and lets them open an image or web share popup. initView wires
 * the back and share buttons, shows a loading indicator and asks the presenter for invitation
 * data. The presenter answers through mineInvationSuccess or mineInvationFailed. The success
 * callback fills the rate, total, count and code fields and stores the response data in
 * invateShareBean, which each share popup receives when its button is tapped.
 */
package com.yr.dkf.ui.view

import com.coorchice.library.SuperTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.databinding.ActviityInvateShareBinding
import com.yr.dkf.dialog.ShareImgPopup
import com.yr.dkf.dialog.SharePopup
import com.yr.dkf.domain.MineInvationBean
import com.yr.dkf.ui.contract.IShareInvateContract
import com.yr.dkf.ui.presenter.ShareInvatePresenter
import com.yr.dkf.utils.getClipboardData

class ShareInvateActivity:
    BaseMvpActivity<ActviityInvateShareBinding, IShareInvateContract.Presenter>(),
    IShareInvateContract.View {

    private var shareUrl = "http://share.example/mobile/v1/weixin/invite_friend?invite_code="

    override var mPresenter: IShareInvateContract.Presenter = ShareInvatePresenter()
    override fun getViewBinding(): ActviityInvateShareBinding {
        return ActviityInvateShareBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setConstraintLayoutStatusBar(binding.tvTitle)

        binding.ivBack.clickWithDuration {
            finish()
        }

        binding.tvShareImg.clickWithDuration {
            // Each tap builds a new popup that is destroyed on dismiss and receives
            // invateShareBean as it is at tap time, so a tap before the data arrives passes null.
            val popup = XPopup.Builder(this).isDestroyOnDismiss(true).setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                }
            }).asCustom(ShareImgPopup(this,invateShareBean))
            popup.show()
        }

        binding.tvShareWeb.clickWithDuration {
            val popup = XPopup.Builder(this).isDestroyOnDismiss(true).setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                }
            }).asCustom(SharePopup(this,invateShareBean))
            popup.show()
        }


        // The loading indicator stays until one of the two presenter callbacks calls closeLoading.
        showLoading()
        mPresenter.mineInvation()
    }

    private var invateShareBean: MineInvationBean? = null

    override fun mineInvationSuccess(response: BaseResponse<MineInvationBean>) {
        closeLoading()
        // The rate is read as a fraction and multiplied by 100, so 0.15 becomes 15 before
        // MoneyUtil formats it and % is appended; a missing rate shows as 0%.
        binding.tvFanliRate.setText(MoneyUtil.formatDouble((response.data?.commission_rate?.toDouble()?:0.0)*100)+"%")
        // Missing totals and counts fall back to "0".
        binding.tvTotalAmount.setText(response.data?.rebate?:"0")
        binding.tvTotalPerson.setText(response.data?.invite_count?:"0")
        binding.tvInvateCode.setText(response.data?.invite_code)
        invateShareBean = response.data
    }

    override fun mineInvationFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
        // On failure the error message is shown and the screen closes, so no empty stats stay on
        // screen.
        finish()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first creation.
        getClipboardData()
    }

}
