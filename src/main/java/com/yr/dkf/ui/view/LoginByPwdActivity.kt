/*
 * Signs the user in either by phone number and password or through WeChat, sending each attempt to
 * the presenter and handling its callbacks on this screen. initView wires the buttons. login()
 * checks the input and passes a form map to the presenter. A successful result stores the token
 * and user, posts LoginEvent(true) and closes the screen. For WeChat, the application's client
 * starts the flow, a WechatEvent carrying a code comes back over EventBus, and that code is passed
 * to the presenter. useEventBus returns true so that these subscriptions can take effect.
 */
package com.yr.dkf.ui.view

import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.RegexUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.databinding.ActivityLoginBinding
import com.yr.dkf.event.LoginEvent
import com.yr.dkf.event.WechatEvent
import com.yr.dkf.global.MyApplication
import com.yr.dkf.ui.contract.ILoginByPwdContract
import com.yr.dkf.ui.presenter.LoginByPwdPresenter
import com.yr.dkf.utils.getClipboardData
import com.yr.dkf.utils.jumpPrivateRule
import com.yr.dkf.utils.jumpUserRule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 密码登录页面
 */
class LoginByPwdActivity : BaseMvpActivity<ActivityLoginBinding, ILoginByPwdContract.Presenter>(),
    ILoginByPwdContract.View {

    override var mPresenter: ILoginByPwdContract.Presenter = LoginByPwdPresenter()

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The register link and the SMS-code button both open the code login screen and finish
        // this one, so Back does not return here.
        binding.tvToRegister.clickWithDuration {
            startActivity(Intent(this, LoginByCodeActivity::class.java))
            finish()
        }
        binding.stvLoginSmscode.clickWithDuration {
            startActivity(Intent(this, LoginByCodeActivity::class.java))
            finish()
        }
        binding.stvLogin.clickWithDuration {
            login()
        }
        binding.tvPermissRule.jumpPrivateRule(this)
        binding.tvUserRule.jumpUserRule(this)
        //忘记密码
        binding.tvForget.clickWithDuration {
        }
        //qq登录
        binding.tvLoginQq.clickWithDuration {
        }
        //微信登录
        binding.tvLoginWechat.clickWithDuration {
            // WeChat sign-in is blocked until the agreement checkbox is ticked, the same gate that
            // login() applies.
            if (!binding.rbAgree.isChecked) {
                showMsg("请阅读并同意《用户协议》和《隐私政策》")
                return@clickWithDuration
            }
            MyApplication.instance.weChatLoginClient()

        }
        // Pressing Done on the keyboard in the password field submits like the login button.
        // Returning true consumes that action, and other actions return false and keep their
        // default handling.
        binding.edtPwd.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login()
                true
            } else {
                false
            }
        }
    }

    /**
     * The checks run in order: agreement, phone format, then a non-empty password. The first
     * failure shows a message and returns before showLoading, so the loading view appears only
     * when a request is actually sent. Both fields are trimmed first, so a password of only spaces
     * counts as empty.
     */
    private fun login() {
        if (!binding.rbAgree.isChecked) {
            showMsg("请阅读并同意《用户协议》和《隐私协议》")
            return
        }
        val tel = binding.edtPhone.text.toString().trim()
        val pwd = binding.edtPwd.text.toString().trim()
        if (!RegexUtil.isPhoneNum(tel)) {
            showMsg("请输入正确的手机号码")
            return
        }
        if (pwd.isEmpty()) {
            showMsg("请输入密码")
            return
        }
        if (!binding.rbAgree.isChecked) {
            showMsg("请阅读并同意《用户协议》和《隐私政策》")
            return
        }
        // Whichever presenter callback fires, success or failure, closes this loading view.
        showLoading()
        val map = mutableMapOf<String, String>()
        map["phone_number"] = tel
        map["password"] = pwd
        map["cid"] = "123456789"
        mPresenter.loginByPwd(map)
    }

    override fun loginByPwdSuccess(response: BaseResponse<UserInfoBean>) {
        closeLoading()
        // If data is null, a null token and a null user are passed on.
        SpUtil.putToken(response.data?.token)
        UserDataUtil.putUser(response.data)
        EventBus.getDefault().post(LoginEvent(true))
        finish()
    }

    override fun loginByPwdFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    override fun loginByWechatSuccess(response: BaseResponse<UserInfoBean>) {
        closeLoading()
        // Sign-in completes only when bind_status is exactly 1. A null data value or any other
        // status goes to the phone-binding branch.
        if (response.data?.bind_status == 1) {
            SpUtil.putToken(response.data?.token)
            UserDataUtil.putUser(response.data)
            EventBus.getDefault().post(LoginEvent(true))
            showMsg("登录成功")
            finish()
        } else {
            // The user is stored without a token before BindTelActivity opens, and this screen
            // stays open underneath.
            UserDataUtil.putUser(response.data)
            startActivity(Intent(this, BindTelActivity::class.java))
        }
    }

    override fun loginByWechatFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindWechatEvent(event: WechatEvent?) {
        // A null event or a null or empty code sends nothing, so the empty-string fallback below
        // is never actually sent.
        if (!event?.code.isNullOrEmpty()) {
            showLoading()
            val map = mutableMapOf<String, String>()
            map["code"] = event?.code ?: ""
            map["cid"] = "123456789"
            mPresenter.loginByWechat(map)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChangeEvent(event: LoginEvent?) {
        // This handler also receives the LoginEvent(true) that this screen posts itself, as well
        // as any posted elsewhere. Events with isLogin false are ignored.
        if (event?.isLogin == true) {
            finish()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The clipboard is read again on every resume, not only on first launch.
        getClipboardData()
    }
}
