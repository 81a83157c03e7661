package com.yr.dkf

import com.yr.dkf.lib.toastText
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import com.google.gson.Gson
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.widget.VerificationCodeView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.yr.dkf.global.MyApplication
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import com.yr.dkf.stub.server.StubData
import com.yr.dkf.wxapi.WXEntryActivity
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Shared steps of the account and profile tests (issues 3 and 4). */
object Account {
    /** The data file's user with a password and a bound WeChat. */
    const val PHONE = "13800000001"
    const val PASSWORD = "abc12345"

    private val screens = mutableListOf<ActivityController<*>>()

    /** A fresh server and app state, the agreement given and the SDKs started as the splash screen does. */
    fun reset() {
        // answers to screens of earlier tests that are still on their way land now, before anyone logs in
        shadowOf(Looper.getMainLooper()).idle()
        SharedServer.get().reset()
        // screens of earlier tests stay subscribed to the default bus of this sandbox
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        SpUtil.put("agreement_data", "sp_agreement", true)
        MyApplication.instance.initOtherSdk()
    }

    /** The server's user as its login answers give it (read by reflection: the server's Gson lives outside the sandbox). */
    fun serverUser(phone: String): UserInfoBean? =
        StubData::class.java.getMethod("userInfo", String::class.java).invoke(SharedServer.get().data(), phone)
            ?.let { Gson().fromJson(it.toString(), UserInfoBean::class.java) }

    /** Logs [phone] in through the server and stores the answer the way the login screens do. */
    fun logIn(phone: String = PHONE): UserInfoBean {
        val user = serverUser(phone)!!
        user.token = SharedServer.get().data().issueToken(phone)
        SpUtil.putToken(user.token)
        UserDataUtil.putUser(user)
        return user
    }

    /** A screen set up and resumed; [closeAll] ends it with its requests. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = start(type, intent).get()

    /** Destroys the test's screens: their presenters drop the requests still running (see reset). */
    fun closeAll() {
        screens.asReversed().forEach { it.close() }
        screens.clear()
    }

    /** Opens the screen [from] started last, which must be of [type]. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "expected ${type.name}, started: $intent" }
        return open(type, intent)
    }

    fun type(into: EditText, text: String) = into.setText(text)

    /** Key by key into the code box's hidden field. */
    fun type(into: VerificationCodeView, code: String) =
        code.forEach { into.findViewById<EditText>(com.module.module_lib_kotlin.R.id.etVerification).setText(it.toString()) }

    /** Lets the views' click throttle (500 ms of the real clock) pass before the same view is clicked again. */
    fun later() = Thread.sleep(600)

    /** HostRunner.waitUntil with room for a machine busy with other builds. */
    fun waitFor(done: () -> Boolean) = HostRunner.waitUntil(30_000, done)

    fun waitForToast(text: String) = waitFor { toastText() == text }

    /**
     * The WeChat app's answer to the SDK's SendAuth request: the response's bundle plus the extras the SDK's
     * IWXAPI.handleIntent checks (the WeChat token key, the sender package and the message checksum).
     */
    fun wechatAnswers(code: String): WXEntryActivity {
        val extras = Bundle()
        SendAuth.Resp().apply { this.code = code; state = "none" }.toBundle(extras)
        val sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, sdkVersion, "com.tencent.mm"))
        return open(WXEntryActivity::class.java, intent)
    }
}
