/*
 * Drives the login, phone binding, token expiry, logout and account deletion screens end to end
 * against the shared stub server, checking both what the app stores through UserDataUtil and what
 * the server holds afterwards. Each test starts from Account.reset, which idles the main looper,
 * clears the server, drops the default EventBus and restarts the SDKs. Each test ends with
 * Account.closeAll, so requests still running on this test's screens end with it. Screens are
 * opened through Account so their controllers are tracked. Captchas and tokens are read straight
 * from the server's data, and later, waitFor and waitForToast bridge the click throttle and
 * requests that finish on other threads.
 */
package com.yr.dkf

import com.yr.dkf.lib.toastText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.module.module_lib_kotlin.domain.EventLoginOutResponseCode
import com.module.module_lib_kotlin.http.UserDataUtil
import com.yr.dkf.event.LoginEvent
import org.greenrobot.eventbus.EventBus
import com.nortaza.yms.ui.web.WebViewActivity
import com.yr.dkf.Account.PASSWORD
import com.yr.dkf.Account.PHONE
import com.yr.dkf.Account.later
import com.yr.dkf.Account.logIn
import com.yr.dkf.Account.next
import com.yr.dkf.Account.open
import com.yr.dkf.Account.serverUser
import com.yr.dkf.Account.type
import com.yr.dkf.Account.waitForToast
import com.yr.dkf.Account.waitFor
import com.yr.dkf.Account.wechatAnswers
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.ui.view.BindTelActivity
import com.yr.dkf.ui.view.BindTelCheckActivity
import com.yr.dkf.ui.view.LoginByCodeActivity
import com.yr.dkf.ui.view.LoginByPwdActivity
import com.yr.dkf.ui.view.LoginOutActivity
import com.yr.dkf.ui.view.SystemSettActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Issue 3: logging in by SMS code, password and WeChat, binding a phone, expired tokens, logout and deletion. */
@RunWith(HostRunner::class)
class AccountTest {
    /**
     * A getter rather than a stored value, so each use returns SharedServer.get(), the instance
     * Account.reset clears before every test.
     */
    private val server get() = SharedServer.get()

    @Before
    fun setUp() = Account.reset()

    /**
     * Destroying the screens makes their presenters drop the requests still running, so late
     * answers end with this test.
     */
    @After
    fun tearDown() = Account.closeAll()

    /**
     * Tests set currentItem to 2 and expect a logout or an expiry to bring the pager back to 0.
     */
    private fun tabs(main: MainActivity) = main.findViewById<ViewPager>(R.id.view_pager)

    /** The code screen with the agreement ticked. */
    private fun agreedCodeScreen() = open(LoginByCodeActivity::class.java).apply { binding.rbAgree.performClick() }

    @Test
    fun smsCodeLoginStoresTheUserAndOpensTheLoginOnlyTabs() {
        val main = open(MainActivity::class.java)
        val login = agreedCodeScreen()
        type(login.binding.edtPhone, "13912345678")
        login.binding.tvSend.performClick()
        // Waits for the 60-second countdown label; while it runs, the send button must stay
        // disabled so no second code can be asked for.
        waitFor { login.binding.tvSend.text == "60s重新获取" }
        assertFalse(login.binding.tvSend.isEnabled)
        // The code is the server's record of the last captcha sent to this number, so the test
        // needs no knowledge of how codes are made.
        type(login.binding.edtCode, server.lastCaptcha("13912345678"))
        login.binding.stvLogin.performClick()
        waitFor { login.isFinishing }

        // The number was unknown before: the login registers it, so both the stored user and the
        // server have it afterwards.
        assertEquals("13912345678", UserDataUtil.userInfo()!!.phone_number)
        assertTrue(server.data().hasUser("13912345678"))
        assertFalse(UserDataUtil.isInvalidToken())
        tabs(main).currentItem = 2
        assertEquals(2, tabs(main).currentItem)
    }

    @Test
    fun codeLoginRefusesABadPhoneAnUntickedAgreementAndAWrongCode() {
        // The agreement is left unticked so that the phone check and then the agreement check
        // refuse first.
        val login = open(LoginByCodeActivity::class.java)
        // Seven digits fail the phone check: a toast is shown at once and the send button stays
        // enabled.
        type(login.binding.edtPhone, "1380000")
        login.binding.tvSend.performClick()
        assertEquals("请输入正确的手机号", toastText())
        assertTrue(login.binding.tvSend.isEnabled)

        type(login.binding.edtPhone, PHONE)
        // later lets the 500 ms click throttle pass; without it a click soon after an earlier one
        // could be swallowed.
        later()
        login.binding.tvSend.performClick()
        waitFor { server.lastCaptcha(PHONE) != null }
        // Picks a code that differs from the real one whichever the server issued: a real 0000
        // gives 1111, anything else gives 0000.
        val wrong = if (server.lastCaptcha(PHONE) == "0000") "1111" else "0000"
        type(login.binding.edtCode, wrong)
        login.binding.stvLogin.performClick()
        // The agreement check answers synchronously, so toastText is read without waiting.
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", toastText())

        login.binding.rbAgree.performClick()
        later()
        login.binding.stvLogin.performClick()
        waitForToast("验证码错误")
        // A wrong code stores no token and leaves the login screen open.
        assertTrue(UserDataUtil.isInvalidToken())
        assertFalse(login.isFinishing)
    }

    @Test
    fun theRuleLinksOpenTheirPages() {
        val login = open(LoginByCodeActivity::class.java)
        login.binding.tvUserRule.performClick()
        // next checks the class of the started intent before opening it, so a wrong target fails
        // here with the intent in the message.
        val page = next(login, WebViewActivity::class.java)
        assertEquals("用户协议", page.binding.toolbar.findViewById<TextView>(com.module.module_lib_kotlin.R.id.tvToolbarTitle).text)
        assertEquals("https://h5.app.example/policy/userPolicy.html", shadowOf(page.binding.webView).lastLoadedUrl)
        login.binding.tvPermissRule.performClick()
        // The second link is checked only by the title extra of the intent it starts, without
        // opening the page.
        assertEquals("隐私协议", shadowOf(login).nextStartedActivity.getStringExtra("title"))
    }

    @Test
    fun passwordLoginAndAWrongPassword() {
        // Unlike agreedCodeScreen, this test ticks the password screen's agreement box itself.
        val login = open(LoginByPwdActivity::class.java)
        login.binding.rbAgree.performClick()
        type(login.binding.edtPhone, PHONE)
        type(login.binding.edtPwd, "wrong-password")
        login.binding.stvLogin.performClick()
        waitForToast("手机号或密码错误")
        assertTrue(UserDataUtil.isInvalidToken())

        type(login.binding.edtPwd, PASSWORD)
        later()
        login.binding.stvLogin.performClick()
        // Finishing is the sign that the login went through; the stored nickname must then be the
        // seed user's.
        waitFor { login.isFinishing }
        assertEquals("测试用户", UserDataUtil.userInfo()!!.nickname)
        assertFalse(UserDataUtil.isInvalidToken())
    }

    @Test
    fun weChatLoginOfABoundAccount() {
        val login = agreedCodeScreen()
        // The WeChat button sends the SDK's auth request; wechatAnswers then plays WeChat's reply
        // with a code the server ties to PHONE's account.
        login.binding.tvLoginWechat.performClick()
        val entry = wechatAnswers("wxcode_bound")
        // The entry screen finishes right after handing on the code, while the login itself
        // completes later on the login screen.
        assertTrue(entry.isFinishing)
        waitFor { login.isFinishing }
        assertEquals(PHONE, UserDataUtil.userInfo()!!.phone_number)
        assertFalse(UserDataUtil.isInvalidToken())
    }

    @Test
    fun anUnboundWeChatBindsAPhoneAndIsThenLoggedIn() {
        val login = agreedCodeScreen()
        login.binding.tvLoginWechat.performClick()
        wechatAnswers("wxcode_new")
        // Waits for the login screen to start its next screen; the token is still invalid because
        // an unbound WeChat gets no login before binding.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertTrue(UserDataUtil.isInvalidToken())
        val bindTel = next(login, BindTelActivity::class.java)
        type(bindTel.binding.edtTel, "13911112222")
        bindTel.binding.tvConfirm.performClick()
        // Confirming the phone opens the check screen, and the test waits until the server has
        // sent that number a captcha.
        val check = next(bindTel, BindTelCheckActivity::class.java)
        waitFor { server.lastCaptcha("13911112222") != null }
        type(check.binding.edtCode, server.lastCaptcha("13911112222"))
        check.binding.tvConfirm.performClick()
        waitFor { login.isFinishing }

        assertTrue(check.isFinishing)
        assertFalse(UserDataUtil.isInvalidToken())
        // The server's user for the new phone must be bound, and the nickname stored locally is
        // the one the server gives this WeChat user.
        assertEquals(1, serverUser("13911112222")!!.bind_status)
        assertEquals("微信新朋友", UserDataUtil.userInfo()!!.nickname)
    }

    @Test
    fun anExpiredTokenLogsOutAndReturnsToTheHomeTab() {
        logIn()
        server.reset() // the server forgets the token
        val main = open(MainActivity::class.java)
        // Showing tab 2 makes a request with the forgotten token; the refusal must clear the
        // stored user, return to tab 0 and start the code login screen.
        tabs(main).currentItem = 2
        waitFor { UserDataUtil.isInvalidToken() }
        assertNull(UserDataUtil.userInfo())
        assertEquals(0, tabs(main).currentItem)
        assertEquals(LoginByCodeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLogoutOrAnExpiryWhileALoginScreenIsOpenKeepsThatScreen() {
        logIn()
        val main = open(MainActivity::class.java)
        val login = open(LoginByPwdActivity::class.java)
        // Clears main's start queue, so that only a start caused by the events below could show
        // up.
        shadowOf(main).clearNextStartedActivities()
        UserDataUtil.loginOut()
        // Both the login-state event and the expired-token event are posted while a login screen
        // is open; neither may finish it or start another login screen.
        EventBus.getDefault().post(LoginEvent(false))
        EventBus.getDefault().post(EventLoginOutResponseCode())
        assertFalse(login.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun loggingOutInTheSettings() {
        logIn()
        val main = open(MainActivity::class.java)
        tabs(main).currentItem = 2
        val settings = open(SystemSettActivity::class.java)
        // Logout needs no server answer: right after the click, the settings screen finishes, main
        // is back on tab 0 and has started the code login.
        settings.binding.tvLoginout.performClick()
        assertTrue(UserDataUtil.isInvalidToken())
        assertTrue(settings.isFinishing)
        assertEquals(0, tabs(main).currentItem)
        assertEquals(LoginByCodeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletingTheAccountRefusesItsTokenAfterwards() {
        // The token is kept so it can be tried again after the account is deleted.
        val token = logIn("13800000002").token
        val screen = open(LoginOutActivity::class.java)
        // The deletion notice arrives by request; waiting for its text makes sure the screen has
        // loaded before confirming.
        waitFor { screen.binding.tvContent.text.isNotEmpty() }
        assertTrue(screen.binding.tvContent.text.startsWith("1、注销后"))
        assertEquals("13800000002", screen.binding.tvPhone.text)
        screen.binding.tvConfirm.performClick()
        waitForToast("注销成功")

        assertTrue(UserDataUtil.isInvalidToken())
        assertFalse(server.data().hasUser("13800000002"))
        // Calls the server directly over HTTP with the old token in the token header, outside the
        // app's own state; the answer must carry code 1103.
        val answer = (URL(server.baseUrl() + "v1/user/balance?current=1").openConnection()
            .apply { setRequestProperty("token", token) }).getInputStream().reader().readText()
        assertTrue(answer, answer.contains("\"code\":\"1103\""))
    }
}
