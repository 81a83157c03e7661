/*
 * Binds each GoodsBean to a row of the free-goods list. The cover image is loaded through
 * GlideUtils into the image view. The title, the buy price and the list price are written as text,
 * and each price gets its own fixed prefix.
 */
package com.yr.dkf.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.module.module_lib_kotlin.framework.BaseQuickLoadMoreAdapter
import com.module.module_lib_kotlin.utils.GlideUtils
import com.yr.dkf.R
import com.yr.dkf.ui.domain.GoodsBean

class FreeGoodsListAdapter : BaseQuickLoadMoreAdapter<GoodsBean, BaseViewHolder>(R.layout.item_free_goods_list_view) {
    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        GlideUtils.loadImage(context, item.cover, holder.getView<ImageView>(R.id.iv_goods_img))
        // Both prices are inserted into the strings exactly as they are, with no rounding or
        // scaling, unlike the rebate in GoodsListAdapter.
        holder.setText(R.id.tv_goods_title, item.title)
                .setText(R.id.tv_price, "\uffe5${item.buy_price}")
                .setText(R.id.tv_price_tokit, "\u539f\u4ef7: \uffe5${item.price}")
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
    }

}
