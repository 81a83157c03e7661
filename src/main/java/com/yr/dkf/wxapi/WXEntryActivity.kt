/*
 * Handles callbacks from the WeChat SDK. The shared api from MyApplication passes each incoming
 * intent to this handler, and onResp reacts to the result. A denial or a cancel shows a toast,
 * while a successful SendAuth response posts its login code on EventBus. Every response then
 * closes the activity.
 */
package com.yr.dkf.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.module.module_lib_kotlin.utils.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.yr.dkf.event.WechatEvent
import com.yr.dkf.global.MyApplication

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus

class WXEntryActivity: Activity(), IWXAPIEventHandler{
    private val compositeDisposable = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.instance.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the newest intent rather than the one that
        // first launched the activity.
        setIntent(intent)
        MyApplication.instance.api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        // Any other error code gets no toast and goes straight to finish.
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                ToastUtils.showCenter("授权失败")
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ToastUtils.showCenter("取消登录")
            }
            BaseResp.ErrCode.ERR_OK -> {
                // A successful response of any other type fails this cast and only closes the
                // screen.
                val resp = baseResp as? SendAuth.Resp
                if (resp == null) {
                    finish()
                    return
                }
                getWeChatToken(resp)
            }
        }
        finish()
    }

    // Passes the auth code from the WeChat login on to subscribers
    private fun getWeChatToken(resp: SendAuth.Resp?) {
        // The code may be null, and subscribers receive it in WechatEvent unchanged.
        EventBus.getDefault().post(WechatEvent(resp?.code))
    }


    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
