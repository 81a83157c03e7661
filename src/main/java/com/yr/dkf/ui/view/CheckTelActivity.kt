/*
 * Checks that the user can receive a code at the current number before the number may be changed.
 * The number comes from the "tel" extra, and the screen closes at once when it is missing or
 * empty. Otherwise a code is sent on open, and the entered 4-digit code goes to the presenter's
 * changePhoneCheckCaptcha. The result callback opens BindTelActivity with "change" set to true and
 * closes this screen, but only when the response data is exactly true. Resending uses the same
 * 60-second countdown of the times field and a main-looper Handler.
 */
package com.yr.dkf.ui.view

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.utils.OutPutUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.module.module_lib_kotlin.widget.VerificationCodeView
import com.yr.dkf.databinding.ActivityCheckTelBinding
import com.yr.dkf.ui.contract.ICheckTelContract
import com.yr.dkf.ui.presenter.CheckTelPresenter
import com.yr.dkf.utils.getClipboardData

class CheckTelActivity : BaseMvpActivity<ActivityCheckTelBinding, ICheckTelContract.Presenter>(),
    ICheckTelContract.View {

    private var tel: String? = null
    override var mPresenter: ICheckTelContract.Presenter = CheckTelPresenter()
    override fun getViewBinding(): ActivityCheckTelBinding =
        ActivityCheckTelBinding.inflate(layoutInflater)

    override fun initView() {
        tel = intent.getStringExtra("tel")
        // Every later request uses tel, so without a number the screen closes before any listener
        // is attached or code sent.
        if (tel.isNullOrEmpty()) {
            showMsg("手机号错误")
            finish()
            // finish() does not end initView, so without this return the setup below would still
            // run and send a code.
            return
        }
        binding.toolbar.LeftClick(this)
        binding.tvBindDesc.text =
            "我们已向您${OutPutUtil.getEncryptMobile(tel)}的手机号，发送一条4位数的验证码，请您填写进行身份的验证。"
        // Resend stays disabled until the first send fails, or succeeds and its countdown ends.
        binding.tvTime.isEnabled = false
        binding.tvTime.clickWithDuration {
            // Disabled before sending so repeated taps cannot start overlapping requests.
            binding.tvTime.isEnabled = false
            sendCode()
        }

        // Confirm and the keyboard's done action run the same length check, then ask the presenter
        // to check the code; the answer arrives in changePhoneCheckCaptchaSuccess or
        // changePhoneCheckCaptchaFailed.
        binding.tvConfirm.clickWithDuration {
            val code = binding.edtCode.getText()
            if (code.isEmpty() || code.length < 4) {
                showMsg("请输入正确的4位验证码")
                return@clickWithDuration
            }
            showLoading()
            mPresenter.changePhoneCheckCaptcha(tel, code)
        }

        binding.edtCode.setDoneListener(object : VerificationCodeView.OnKeyBoardDone {
            override fun click() {
                val code = binding.edtCode.getText()
                if (code.isEmpty() || code.length < 4) {
                    showMsg("请输入正确的4位验证码")
                    return
                }
                showLoading()
                mPresenter.changePhoneCheckCaptcha(tel, code)
            }

        })

        // The first code goes out on open while resend is still disabled.
        sendCode()
    }

    private fun sendCode() {
        showLoading()
        mPresenter.sendCode(tel)
    }

    override fun sendCodeSuccess() {
        closeLoading()
        showMsg("验证码发送成功")
        // Reset on every successful send; the first tick comes one second later and shows 59.
        times = 60
        binding.tvTime.text = "${times}s后重新获取"
        mHandler.sendEmptyMessageDelayed(1, 1000)
    }

    override fun sendCodeFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
        // No countdown was started, so the user may retry at once.
        binding.tvTime.isEnabled = true
    }


    /**
     * Seconds left in the resend countdown, written by sendCodeSuccess and decremented by
     * mHandler.
     */
    private var times = 60

    // Counts the resend button down once per second until it can be used again
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Decrementing first makes the label run from 59s to 1s; the tick that reaches 0
            // restores the resend text and enables the button.
            times--
            if (times > 0) {

                binding.tvTime.text = "${times}s后重新获取"
                sendEmptyMessageDelayed(1, 1000)
            } else {
                binding.tvTime.text = "重新获取"
                binding.tvTime.isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so the handler never touches binding after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        getClipboardData()
    }

    override fun changePhoneCheckCaptchaSuccess(response: BaseResponse<Boolean>) {
        // Cleared before the result check, so the loading state ends on both outcomes.
        closeLoading()
        // Only a true result passes the check; false or null means the code was wrong.
        if (response.data != true) {
            showMsg("验证码错误")
            return
        }
        startActivity(Intent(this, BindTelActivity::class.java).putExtra("change", true))
        // BindTelActivity takes the new number and hands it to ChangeTelActivity. Finishing after
        // opening it keeps back navigation from returning to this check.
        finish()
    }

    override fun changePhoneCheckCaptchaFailed(errorCode: String?, errorMsg: String?) {
        // Nothing here clears the entered code, so the user can correct it and submit again.
        closeLoading()
        showMsg(errorMsg)
    }

}
