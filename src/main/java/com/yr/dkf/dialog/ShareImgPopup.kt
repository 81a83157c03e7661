/*
 * Shows a bottom popup that draws an invitation QR code from the bean and lets the user share a
 * screenshot of the share card to a chat or to the timeline. Each share button captures shareView
 * as a bitmap at tap time and passes it to ShareUtils, which sends nothing when the capture is
 * null.
 */
package com.yr.dkf.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.coorchice.library.SuperTextView
import com.lxj.xpopup.core.BottomPopupView
import com.module.module_lib_kotlin.utils.ScreenshotUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.R
import com.yr.dkf.domain.MineInvationBean

@SuppressLint("ViewConstructor")
class ShareImgPopup(context: Context,private var mineInvationBean: MineInvationBean?):BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Must run before any share tap, since the click handlers read the lateinit shareView.
        shareView=findViewById(R.id.share_view)
        val qrcodeView=findViewById<ImageFilterView>(R.id.iv_qrcode)
        // the QR code is a data URI; the Base64 payload follows the comma (a code without that
        // prefix is taken whole, and a missing one decodes to no picture)
        val decode: ByteArray = Base64.decode(mineInvationBean?.qrcode?.substringAfter(",") ?: "", Base64.DEFAULT)
        val imgBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        qrcodeView.setImageBitmap(imgBitmap)

        findViewById<SuperTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_share_wechat).clickWithDuration{
            // true targets a chat session and false the timeline; ShareUtils recycles the captured
            // bitmap after making its thumbnail.
            ScreenshotUtil.getCacheBitmapFromView(shareView)?.let { bitmap -> ShareUtils.shareWechatWebimg(bitmap,true) }
        }
        findViewById<TextView>(R.id.tv_share_circle).clickWithDuration{
            ScreenshotUtil.getCacheBitmapFromView(shareView)?.let { bitmap -> ShareUtils.shareWechatWebimg(bitmap,false) }
        }
    }
    private lateinit var shareView:ConstraintLayout
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_img_share
    }
}
