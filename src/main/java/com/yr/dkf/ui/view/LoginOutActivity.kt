/*
 * Shows the account-cancellation policy and lets the signed-in user confirm cancellation. On
 * start, it fills in the nickname and phone number from the stored user and asks the presenter for
 * the policy text. The confirm button then asks the presenter to cancel the account. Each request
 * shows a loading view that its success or failure callback closes.
 */
package com.yr.dkf.ui.view

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.databinding.ActivityLoginoutBinding
import com.yr.dkf.domain.UnsetPolicyBean
import com.yr.dkf.event.LoginEvent
import com.yr.dkf.ui.contract.ILoginOutContract
import com.yr.dkf.ui.presenter.LoginOutPresenter
import com.yr.dkf.utils.getClipboardData
import org.greenrobot.eventbus.EventBus

/**
 * 申请注销页面
 */
class LoginOutActivity : BaseMvpActivity<ActivityLoginoutBinding, ILoginOutContract.Presenter>(),
    ILoginOutContract.View {

    override var mPresenter: ILoginOutContract.Presenter = LoginOutPresenter()

    override fun getViewBinding(): ActivityLoginoutBinding {
        return ActivityLoginoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toolbar.LeftClick(this)
        binding.tvConfirm.clickWithDuration {
            showLoading()
            mPresenter.loginOut()
        }
        // If no user is stored, both fields receive null text.
        binding.tvNickname.text = UserDataUtil.userInfo()?.nickname
        binding.tvPhone.text = UserDataUtil.userInfo()?.phone_number
        showLoading()
        mPresenter.unsetPolicy()
    }

    override fun unsetPolicySuccess(response: BaseResponse<UnsetPolicyBean>) {
        closeLoading()
        // Each entry is numbered from 1 and followed by a blank line, so ["a","b"] becomes
        // "1、a\n\n2、b\n\n". A null list leaves the content empty.
        var content = ""
        response.data?.text?.forEachIndexed { index, s ->
            content += "${index + 1}、$s\n\n"
        }
        binding.tvContent.text = content
    }

    override fun unsetPolicyFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    override fun loginOutSuccess() {
        closeLoading()
        showMsg("注销成功")
        // Local user data is cleared before LoginEvent(false) is posted, so subscribers see the
        // signed-out state. This screen is not finished here.
        UserDataUtil.loginOut()
        EventBus.getDefault().post(LoginEvent(false))
    }

    override fun loginOutFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    override fun onResume() {
        super.onResume()
        getClipboardData()
    }
}
