/*
 * Shows each privilege label as a coloured tag. convert writes the string into a SuperTextView and
 * picks a colour pair by matching the exact label text.
 */
package com.yr.dkf.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.yr.dkf.R

class GoodsPrivilegeListAdapter : BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The given list is copied with toMutableList, so later changes to the caller's list do not
     * reach the adapter's data.
     */
    constructor(data: List<String>) : super(R.layout.item_goods_privilege_view, data.toMutableList())

    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<SuperTextView>(R.id.tv_content)
        view.setText(item)
        // Three fixed labels each get their own colours; any other string, an empty one included,
        // falls to the else branch. Each pair uses the same RGB for the text at alpha FF and for
        // the fill at alpha 33, so the background is a faint tint of the text colour.
        when (item) {
            "\u6d88\u8d39\u8005\u4fdd\u969c\u670d\u52a1" -> {
                view.setTextColor(Color.parseColor("#FF35B872"))
                view.setSolid(Color.parseColor("#3335B872"))
            }
            "\u574f\u5355\u5305\u8d54" -> {
                view.setTextColor(Color.parseColor("#FF2883FF"))
                view.setSolid(Color.parseColor("#332883FF"))
            }
            "7\u5929\u65e0\u7406\u7531\u9000\u8d27" -> {
                view.setTextColor(Color.parseColor("#FFE71D25"))
                view.setSolid(Color.parseColor("#33E71D25"))
            }
            else -> {
                view.setTextColor(Color.parseColor("#FFFCB52C"))
                view.setSolid(Color.parseColor("#33FCB52C"))
            }
        }
    }
}
