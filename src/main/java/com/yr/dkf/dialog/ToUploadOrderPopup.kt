/*
 * Shows a centered popup asking whether to sync the given order number; the confirm button sets
 * toSearch to true before dismissing, while the close icon only dismisses.
 */
package com.yr.dkf.dialog

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.coorchice.library.SuperTextView
import com.lxj.xpopup.core.CenterPopupView
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.R

class ToUploadOrderPopup(context: Context,content:String?) :CenterPopupView(context){
    var toSearch=false
    private var search=content
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search
    }

    override fun onCreate() {
        findViewById<ImageFilterView>(R.id.iv_close).clickWithDuration{
            dismiss()
        }
        findViewById<TextView>(R.id.tv_title).text="是否同步订单"
       // A null content is rendered through the string template as the text null.
       findViewById<TextView>(R.id.tv_content).text="订单号：${search}"
        findViewById<SuperTextView>(R.id.stv_search).clickWithDuration{
            toSearch=true
            dismiss()
        }
    }
}
