/*
 * Runs a sign-in screen that uses a phone number and an SMS code, with WeChat sign-in as an
 * alternative, on top of an MVP base activity. Taps are validated here, a loading indicator is
 * shown, and a parameter map or phone number is passed to the presenter; the outcome comes back
 * through the View callbacks, each of which closes the loading indicator. A successful code
 * request starts a one-second main-looper countdown kept in times, and the send button is
 * re-enabled when it reaches zero. A successful sign-in stores the token and user, posts a
 * LoginEvent and finishes the screen.
 */
package com.yr.dkf.ui.view

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.inputmethod.EditorInfo
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.RegexUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.databinding.ActivityLoginCodeBinding
import com.yr.dkf.event.LoginEvent
import com.yr.dkf.event.WechatEvent
import com.yr.dkf.global.MyApplication
import com.yr.dkf.ui.contract.ILoginByCodeActivityContract
import com.yr.dkf.ui.presenter.LoginByCodeActivityPresenter
import com.yr.dkf.utils.getClipboardData
import com.yr.dkf.utils.jumpPrivateRule
import com.yr.dkf.utils.jumpUserRule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 验证码登录
 */
class LoginByCodeActivity :
    BaseMvpActivity<ActivityLoginCodeBinding, ILoginByCodeActivityContract.Presenter>(),
    ILoginByCodeActivityContract.View {

    override var mPresenter: ILoginByCodeActivityContract.Presenter = LoginByCodeActivityPresenter()
    /**
     * Seconds left before another code can be requested; sendCodeSuccess resets it to 60 and each
     * handler message lowers it by one.
     */
    private var times = 60

    override fun getViewBinding(): ActivityLoginCodeBinding {
        return ActivityLoginCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        //发送验证码
        binding.tvSend.clickWithDuration {
            // Disabled before validating so repeated taps cannot queue a second request or start a
            // second countdown; it is turned back on by a refused number, sendCodeFailed or when
            // the countdown reaches zero.
            binding.tvSend.isEnabled = false
            sendCode()
        }
        //用户协议
        binding.tvUserRule.jumpUserRule(this)
        //隐私政策
        binding.tvPermissRule.jumpPrivateRule(this)
        //登录
        binding.stvLogin.clickWithDuration {
            login()
        }
        //切换登录方式
        binding.stvLoginPwd.clickWithDuration {
            startActivity(Intent(this, LoginByPwdActivity::class.java))
            finish()
        }
        //微信登录
        binding.tvLoginWechat.clickWithDuration {
            // The agreement checkbox is checked before calling the WeChat client; only
            // bindWechatEvent, which needs a non-empty code, sends a WeChat sign-in to the
            // presenter.
            if (!binding.rbAgree.isChecked) {
                showMsg("请阅读并同意《用户协议》和《隐私政策》")
                return@clickWithDuration
            }
            MyApplication.instance.weChatLoginClient()
        }
        //QQ登录
        binding.tvLoginQq.clickWithDuration {
        }

        //监听键盘输入
        binding.edtCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The Done key on the code field submits exactly as the login button does;
                // returning true consumes the action.
                login()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * 登录
     */
    private fun login() {
        val values = mutableMapOf<String, String>()
        val phone = binding.edtPhone.text.toString().trim()
        val code = binding.edtCode.text.toString().trim()

        // The checks run in order (phone format, non-empty code, agreement), and the first one
        // that fails returns before showLoading, so no loading indicator is left open.
        if (!RegexUtil.isPhoneNum(phone)) {
            showMsg("请输入正确的手机号")
            return
        }
        if (code.isEmpty()) {
            showMsg("请输入验证码")
            return
        }
        if (!binding.rbAgree.isChecked) {
            showMsg("请阅读并同意《用户协议》和《隐私政策》")
            return
        }
        showLoading()
        values["phone_number"] = phone
        values["captcha"] = code
        // The same fixed cid literal is also sent by bindWechatEvent.
        values["cid"] = "123456789"
        mPresenter.loginByCode(values)
    }

    /**
     * 发送验证码
     */
    private fun sendCode() {
        val phone = binding.edtPhone.text.toString().trim()

        if (!RegexUtil.isPhoneNum(phone)) {
            showMsg("请输入正确的手机号")
            binding.tvSend.isEnabled = true
            return
        }
        showLoading()
        mPresenter.sendCode(phone)
    }

    override fun sendCodeSuccess() {
        closeLoading()
        showMsg("验证码发送成功")
        times = 60
        binding.tvSend.text = "${times}s重新获取"
        // The first tick comes one second later, so the label reads 60s, then 59s, and so on; the
        // handler reschedules itself on each tick.
        mHandler.sendEmptyMessageDelayed(1, 1000)
    }

    override fun sendCodeFailed(
        errorCode: String?,
        errorMsg: String?
    ) {
        closeLoading()
        showMsg(errorMsg)
        binding.tvSend.isEnabled = true
    }

    override fun loginByCodeSuccess(response: BaseResponse<UserInfoBean>) {
        closeLoading()
        // response.data may be null, and the token and user are stored exactly as received.
        SpUtil.putToken(response.data?.token)
        UserDataUtil.putUser(response.data)
        EventBus.getDefault().post(LoginEvent(true))
        showMsg("登录成功")
        finish()
    }

    override fun loginByCodeFailed(
        errorCode: String?,
        errorMsg: String?
    ) {
        closeLoading()
        showMsg(errorMsg)
    }

    override fun loginByWechatSuccess(response: BaseResponse<UserInfoBean>) {
        closeLoading()
        // The account counts as already linked when bind_status is 1 or a phone number is present;
        // otherwise the user is saved without a token and BindTelActivity opens while this screen
        // stays open.
        if (response.data?.bind_status==1 || !response.data?.phone_number.isNullOrEmpty()) {
            SpUtil.putToken(response.data?.token)
            UserDataUtil.putUser(response.data)
            EventBus.getDefault().post(LoginEvent(true))
            showMsg("登录成功")
            finish()
            return
        }
        UserDataUtil.putUser(response.data)
        startActivity(Intent(this,BindTelActivity::class.java))
    }

    override fun loginByWechatFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    /**
     * 微信登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindWechatEvent(event: WechatEvent?) {
        // A null event or an empty code is ignored and no loading indicator is shown.
        if (!event?.code.isNullOrEmpty()){
            showLoading()
            val values = mutableMapOf<String, String?>()
            values["code"]=event?.code
            values["cid"]="123456789"
            mPresenter.loginByWechat(values)
        }
    }

    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Starting from 60, the sixtieth message brings times to 0, so the label becomes
            // "重新获取", the button is enabled and no further message is scheduled.
            times--
            if (times > 0) {
                binding.tvSend.text = "${times}s重新获取"
                sendEmptyMessageDelayed(1, 1000)
            } else {
                binding.tvSend.text = "重新获取"
                binding.tvSend.isEnabled = true
            }
        }
    }

    /**
     * 登录状态变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChangeEvent(event: LoginEvent?) {
        if (event != null && event.isLogin) {
            // This closes the screen when any successful LoginEvent arrives, including one posted
            // by another sign-in screen.
            finish()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending countdown messages stops handleMessage from touching the binding after
        // the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Reads the clipboard each time the screen returns to the foreground.
        getClipboardData()
    }
}
