/*
 * Sets up the application at startup: it stores itself in a static instance, turns on debug
 * logging, sets the default load-more view, then starts third-party SDKs. Those SDKs start only
 * when a stored agreement flag is true. They start in order: WeChat registration, XUpdate, Bugly,
 * then Umeng. weChatLoginClient needs api, which only registerWeChat assigns. So initOtherSdk must
 * have run with the flag set before any WeChat login.
 */
package com.yr.dkf.global

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.module.module_lib_kotlin.framework.DefaultLoadMoreView
import com.module.module_lib_kotlin.global.BaseApplication
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.utils.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.XUpdate

class MyApplication:BaseApplication() {
    lateinit var api: IWXAPI



    companion object{
        /**
         * Assigned in onCreate; reading it before then throws.
         */
        lateinit var instance:MyApplication
    }
    
    override fun onCreate() {
        super.onCreate()
        instance=this
        LogUtil.isDebug = true
        LoadMoreModuleConfig.defLoadMoreView = DefaultLoadMoreView()
        initOtherSdk()
    }

    private fun registerWeChat() {
        api  = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true)
        // The receiver registers the app with WeChat again each time the refresh action is
        // broadcast.
        registerReceiver(object :BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                // 将该app注册到微信
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * Sends an authorization request with user-info scope; if api was never assigned, the lateinit
     * access throws.
     */
    fun weChatLoginClient(){
        val req= SendAuth.Req()
        req.scope= "snsapi_userinfo"
        req.state="none"
        api.sendReq(req)
    }

    //用简化的代码配置
    private fun initVersionUpdate(){
        // Updates are checked only on Wi-Fi, not by GET, not automatically, and never installed
        // silently.
        XUpdate.get()
            .debug(true)
            .isWifiOnly(true)//只在wifi下检查版本更新
            .isGet(false)//不使用get请求检查版本
            .isAutoMode(false)//非自动模式
            .supportSilentInstall(false)//不支持静默安装
            .setIUpdateHttpService(OKHttpUpdateHttpService(false)) //实现网络请求功能
            .init(this)
    }

    //初始化Bugly
    private fun initBugly(){
        CrashReport.initCrashReport(applicationContext, "BUGLY_APP_ID_PLACEHOLDER", false);
    }

    private fun initUmeng(){
        UMConfigure.init(applicationContext, "UMENG_APP_KEY_PLACEHOLDER", "market", UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    //用户同意隐私政策后才初始化第三方SDK
    fun initOtherSdk(){
        // The flag defaults to false, so these SDKs stay off until agreement is stored; comparing
        // with true also treats null as not agreed.
        if(SpUtil.get(SpUtil.AGREEMENT_NAME, SpUtil.SP_AGREEMENT, false)==true){
            registerWeChat()
            initVersionUpdate()
            initBugly()
            initUmeng()
        }

    }

}
