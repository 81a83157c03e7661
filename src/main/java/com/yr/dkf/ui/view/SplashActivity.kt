/*
 * Shows a splash screen and asks for consent to the user agreement and privacy policy on first
 * launch. After consent it opens MainActivity following a short countdown. A main-thread Handler
 * decrements times on each message and reposts itself every second until the count reaches zero.
 * The countdown starts at once in onCreate when consent is already stored, or from the dialog's
 * dismiss callback once the user agrees.
 */
package com.yr.dkf.ui.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.module.module_lib_kotlin.http.SpUtil
import com.yr.dkf.MainActivity
import com.yr.dkf.R
import com.yr.dkf.dialog.AgreeDailog
import com.yr.dkf.global.MyApplication
import kotlin.system.exitProcess

class SplashActivity : AppCompatActivity() {
    /**
     * Starting at 3, messages at 1, 2 and 3 seconds bring it to 2, 1 and 0, so MainActivity opens
     * about three seconds after the countdown starts.
     */
    var times: Int = 3

    /**
     * 倒计时结束后进入主页
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            times--
            if (times > 0) {
                sendEmptyMessageDelayed(1, 1000)
            } else {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The stored flag defaults to false; anything but true, including a missing value, shows
        // the dialog.
        if(SpUtil.get(SpUtil.AGREEMENT_NAME, SpUtil.SP_AGREEMENT, false) != true) {
            showAgreeDialog()
        }else{
            mHandler.sendEmptyMessageDelayed(1, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending countdown messages so a closed splash does not start MainActivity later.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 展示用户协议和隐私政策合集弹窗
     */
    private fun showAgreeDialog() {
        val dailog = AgreeDailog(this)
        // Back presses and outside taps are disabled, so the dialog can only be dismissed from
        // within AgreeDailog.
        XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    if(!dailog.isAgree) {
                        // Declining ends the process.
                        exitProcess(0)
                    }else{
                        // Consent is saved so later launches skip the dialog, and the other SDKs
                        // are initialized only after consent.
                        SpUtil.put(SpUtil.AGREEMENT_NAME, SpUtil.SP_AGREEMENT, true)
                        MyApplication.instance.initOtherSdk()
                        mHandler.sendEmptyMessageDelayed(1, 1000)
                    }
                }
            })
            .asCustom(dailog).show()
    }

}
