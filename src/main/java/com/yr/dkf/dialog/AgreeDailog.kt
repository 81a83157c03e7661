/*
 * Shows a centered consent popup whose text is built from an HTML string with two policy links,
 * and tapping a link opens its URL in an in-app web page. The agree button sets isAgree to true
 * and then dismisses, while cancel only dismisses, so a caller reads isAgree once the popup is
 * gone to learn the choice.
 */
package com.yr.dkf.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.module.module_lib_kotlin.utils.HtmlUtils
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.nortaza.yms.ui.web.WebViewActivity
import com.yr.dkf.R

@SuppressLint("ViewConstructor")
class AgreeDailog(context:Context) :CenterPopupView(context){
    /**
     * HTML source for the consent text; each anchor's href is the URL handed to the click listener
     * in onCreate.
     */
    val content:String="<font color='#666666'  line-height='10'>请您务必审慎阅读、充分理解“用户服务协议”和“隐私协议”各条款，包括但不限于；" +
            "</font><font color='#666666' line-height='10'>为了更好的向您提供服务，我们需要手机您的设备标识、操作日志等信息用于分析、优化应用性能" +
            "</font><br><font color='#666666' line-height='10'>  您可阅读</font><a href='https://h5.app.example/policy/userPolicy.html' color='#0000FF' " +
            "style=''>《用户服务协议》</a><font color='#666666'>和</font><a href='https://h5.app.example/policy/privacyPolicy.html' " +
            "color='#0000FF'>《隐私协议》</a><font color='#666666'>了解详细信息。如果您同意，请点击下面按钮开始接受我们的服务。</font>"
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement
    }

    /**
     * Stays false unless the agree button was tapped; nothing here resets it.
     */
    var isAgree:Boolean=false

    override fun onCreate() {
        super.onCreate()
       val contentView=findViewById<TextView>(R.id.tv_content)
        contentView.text=HtmlUtils.getClickableHtml(content,object : HtmlUtils.OnAgreementClickListener{
            override fun onClick(url: String) {
              WebViewActivity.open(context,"",url)
            }
        })
        // Without LinkMovementMethod the clickable spans in the text would not receive taps, so
        // the policy links would not open.
        contentView.movementMethod= LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_cancel).clickWithDuration {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_agree).clickWithDuration {
            isAgree=true
            dismiss()
        }
    }
}
