/*
 * Shows a centered popup with a product's cover image and title from the search result. The search
 * button sets toSearch to true and dismisses, so a caller checks toSearch after dismissal, while
 * the close icon leaves it false.
 */
package com.yr.dkf.dialog

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.coorchice.library.SuperTextView
import com.lxj.xpopup.core.CenterPopupView
import com.module.module_lib_kotlin.utils.GlideUtils
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.R
import com.yr.dkf.domain.SearchResultBean

class TokitSearchPopup(context: Context,goodsBean: SearchResultBean?) :CenterPopupView(context){
    var toSearch=false
    private var search=goodsBean
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_goods_search_v2
    }

    override fun onCreate() {
        findViewById<ImageFilterView>(R.id.iv_close).clickWithDuration{
            dismiss()
        }
        val img=findViewById<ImageFilterView>(R.id.iv_goods_img)
        GlideUtils.loadImage(context,search?.cover,img)
        val title=findViewById<TextView>(R.id.tv_goods_title)
        // A null bean or title shows an empty title instead of the text null.
        title.text=search?.title?:""
        findViewById<SuperTextView>(R.id.stv_search).clickWithDuration{
            toSearch=true
            dismiss()
        }
    }
}
