/*
 * Builds WeChat share requests for plain text, a web page link or an image and sends them through
 * the application's shared api. Each method wraps its content in a WXMediaMessage, attaches it to
 * a SendMessageToWX.Req with a transaction id, and picks the scene from the boolean flag: true
 * means a chat session, false means the timeline. A timeline share first checks wxAppSupportAPI
 * against a fixed threshold; below it a toast is shown and scene is left unset, yet the request is
 * still sent.
 */
package com.yr.dkf.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.module.module_lib_kotlin.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.yr.dkf.R
import com.yr.dkf.global.MyApplication
import java.io.ByteArrayOutputStream

object ShareUtils {

    fun shareWeChatText(text:String,isWechat:Boolean){
        // 初始化一个 WXTextObject 对象，填写分享的文本内容
        val textObject = WXTextObject().apply {
            this.text=text
        }
        // 用WXTextObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage().apply {
            mediaObject=textObject
            description=text
        }
        // 构造一个Req
        val req = SendMessageToWX.Req().apply {
            transaction= System.currentTimeMillis().toString()//唯一标识
            message=msg
            //分享的场景  朋友圈 或 朋友
            if (!isWechat){
                if (MyApplication.instance.api.wxAppSupportAPI >= 0x21020001){
                    scene= SendMessageToWX.Req.WXSceneTimeline
                }else{
                    ToastUtils.showCenter("暂不支持分享朋友圈")
                }
            }else {
                scene= SendMessageToWX.Req.WXSceneSession//朋友
            }
        }
        //调用api接口，发送数据到微信
        MyApplication.instance.api.sendReq(req)
    }
    fun shareWeChatWebpage(webpageUrl:String?,title:String?,description:String,isWechat:Boolean){
        // isCircle is just the inverse of isWechat, so true here selects the timeline branch
        // below.
        var isCircle=!isWechat
        val webpageObject = WXWebpageObject().apply {
            this.webpageUrl=webpageUrl
        }
        val msg = WXMediaMessage(webpageObject).apply {
            this.title=title
            // Empty text becomes an empty string and anything longer than 40 characters is cut to
            // its first 40, e.g. a 55-character description keeps characters 0 to 39.
            this.description = if (TextUtils.isEmpty(description)) ""
            else if (description.length > 40) description.substring(0, 40)
            else description
            // Every web page share uses the app's bundled logo as the thumbnail rather than
            // anything from the shared page.
            val bmp = BitmapFactory.decodeResource(MyApplication.instance.resources, R.mipmap.ic_logo_share)
            thumbData=WeChatUtil.bmpToByteArray(bmp, true)
        }

        val req = SendMessageToWX.Req().apply {
            transaction= WeChatUtil.buildTransaction("webpage")
            message=msg
            if (isCircle){
                if (MyApplication.instance.api.wxAppSupportAPI >= 0x21020001){
                    scene= SendMessageToWX.Req.WXSceneTimeline
                }else{
                    ToastUtils.showCenter("暂不支持分享朋友圈")
                }
            }else{
                scene= SendMessageToWX.Req.WXSceneSession
            }
        }

// 调用api接口发送数据到微信
       MyApplication.instance.api.sendReq(req)
    }
    fun shareWechatWebimg(bitmap: Bitmap?,isWechat:Boolean) {
        if (bitmap == null) {
            return
        }
        val wxImageObject = WXImageObject(bitmap)
        val wxMediaMessage = WXMediaMessage().apply {
            mediaObject=wxImageObject
        }
        // thumbnail scaled to a height of 150 keeping the aspect ratio
        val thumb: Bitmap = Bitmap.createScaledBitmap(bitmap, 150 * bitmap.width / bitmap.height, 150, true)
        // For the scaling above, a 1080×1920 bitmap gives 150*1080/1920 = 84 by integer division,
        // so the thumb is 84×150; the source is then recycled, so callers must not reuse the
        // bitmap they passed in.
        bitmap.recycle()
        wxMediaMessage.thumbData = Bitmap2Bytes(thumb)
        val req: SendMessageToWX.Req = SendMessageToWX.Req().apply {
            transaction = WeChatUtil.buildTransaction("img")
            message = wxMediaMessage
            if (!isWechat){
                if (MyApplication.instance.api.wxAppSupportAPI >= 0x21020001){
                    scene= SendMessageToWX.Req.WXSceneTimeline
                }else{
                    ToastUtils.showCenter("暂不支持分享朋友圈")
                }
            }else{
                scene= SendMessageToWX.Req.WXSceneSession
            }
        }
        MyApplication.instance.api.sendReq(req)
    }
    fun Bitmap2Bytes(bm: Bitmap): ByteArray? {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output bytes.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }
}
