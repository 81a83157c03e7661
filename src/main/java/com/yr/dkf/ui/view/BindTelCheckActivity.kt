/*
 * Verifies a phone number with an SMS code, binds it and signs the user in. initView requests a
 * code at once. sendCodeSuccess then starts a one-second Handler countdown that keeps the resend
 * button disabled. The confirm button or the keyboard Done action sends the code, the number and
 * the stored WeChat info to the presenter. bindPhoneSuccess stores the session, posts a login
 * event and closes the screen.
 */
package com.yr.dkf.ui.view

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.EditText
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.utils.OutPutUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.module.module_lib_kotlin.widget.VerificationCodeView
import com.yr.dkf.R
import com.yr.dkf.databinding.ActivityBindTelCheckBinding
import com.yr.dkf.event.LoginEvent
import com.yr.dkf.ui.contract.IBindTelCheckContract
import com.yr.dkf.ui.presenter.BindTelCheckPresenter
import com.yr.dkf.utils.getClipboardData
import org.greenrobot.eventbus.EventBus

class BindTelCheckActivity :
    BaseMvpActivity<ActivityBindTelCheckBinding, IBindTelCheckContract.Presenter>(),
    IBindTelCheckContract.View {

    /**
     * This is read from the "tel" extra in initView. It stays null if the extra is missing, and
     * that null is sent as it is.
     */
    private var tel :String?=null
    /**
     * Holds the seconds left before a resend is allowed. sendCodeSuccess resets it to 60.
     */
    private var times = 60
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each message lowers the count first, so from 60 the label shows 59s. The sixtieth
            // message, about a minute later, brings the count to 0. That restores the label and
            // re-enables the button without posting another message.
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

    override var mPresenter: IBindTelCheckContract.Presenter = BindTelCheckPresenter()

    override fun getViewBinding(): ActivityBindTelCheckBinding {
        return ActivityBindTelCheckBinding.inflate(layoutInflater)
    }

    override fun initView() {
        tel = intent.getStringExtra("tel")

        binding.toolbar.LeftClick(this)

        binding.tvBindDesc.text =
            "我们已向您"+OutPutUtil.getEncryptMobile(tel) + "的手机号，发送一条4位数的验证码，请您填写进行身份的验证。"

        // The resend button starts disabled because a code is requested at the end of initView. It
        // is enabled again only when the countdown ends or a send fails.
        binding.tvTime.isEnabled = false

        binding.tvTime.clickWithDuration {
            binding.tvTime.isEnabled = false
            sendCode()
        }
        binding.tvConfirm.clickWithDuration {
            val code = binding.edtCode.getText()
            // A code shorter than four characters is rejected before any request is made. The Done
            // listener below repeats the same check and parameters.
            if (code.isEmpty()||code.length<4){
                showMsg("请输入正确的4位验证码")
                return@clickWithDuration
            }

            showLoading()
            val param = LinkedHashMap<String,Any?>()
            param["phone_number"] = tel
            param["captcha"] = code
            param["weixin_user_info"] = UserDataUtil.userInfo()?.weixin_user_info
            mPresenter.bindPhone(param)
        }

        binding.edtCode.setDoneListener(object : VerificationCodeView.OnKeyBoardDone {
            override fun click() {
                val code = binding.edtCode.getText()
                if (code.isEmpty()||code.length<4){
                    showMsg("请输入正确的4位验证码")
                    return
                }

                showLoading()
                val param = LinkedHashMap<String,Any?>()
                param["phone_number"] = tel
                param["captcha"] = code
                param["weixin_user_info"] = UserDataUtil.userInfo()?.weixin_user_info
                mPresenter.bindPhone(param)
            }

        })

        sendCode()
    }

    /**
     * 发送验证码
     */
    private fun sendCode() {
        showLoading()
        mPresenter.sendCode(tel)
    }

    override fun sendCodeSuccess() {
        closeLoading()
        showMsg("验证码发送成功")
        times = 60
        binding.tvTime.text = "${times}s后重新获取"
        // The first tick is posted one second later, so the label shows 60s for that first second.
        mHandler.sendEmptyMessageDelayed(1, 1000)
        showSoftInput(
            binding.edtCode.findViewById<EditText>(R.id.etVerification)
        )
    }

    override fun sendCodeFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
        binding.tvTime.isEnabled = true
    }

    override fun bindPhoneSuccess(response:BaseResponse<UserInfoBean>) {
        closeLoading()

        // The token and user are saved before the event is posted, so anything that handles
        // LoginEvent can already read them.
        SpUtil.putToken(response.data?.token)
        UserDataUtil.putUser(response.data)

        EventBus.getDefault().post(LoginEvent(true))
        showMsg("登录成功")
        finish()
    }

    override fun bindPhoneFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending ticks stops the countdown from writing to the views after the screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        getClipboardData()
    }
}
