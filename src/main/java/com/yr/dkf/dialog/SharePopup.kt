/*
 * Shows a bottom popup that shares the invite link from the bean as a WeChat web page, to a chat
 * or to the timeline, and dismisses after either share.
 */
package com.yr.dkf.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.lxj.xpopup.core.BottomPopupView
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.R
import com.yr.dkf.domain.MineInvationBean

@SuppressLint("ViewConstructor")
class SharePopup(context: Context,private var mineInvationBean: MineInvationBean?) :BottomPopupView(context){
    override fun onCreate() {
        super.onCreate()
        findViewById<SuperTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_share_wechat).clickWithDuration{
            // A null bean or invite_url is passed on as a null URL; the last argument is true for
            // a chat session and false for the timeline.
            ShareUtils.shareWeChatWebpage(mineInvationBean?.invite_url,"抖可返","抖可返邀请",true)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_share_circle).clickWithDuration{
            ShareUtils.shareWeChatWebpage(mineInvationBean?.invite_url,"抖可返","抖可返邀请",false)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }
}
