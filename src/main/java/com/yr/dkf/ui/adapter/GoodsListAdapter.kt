/*
 * Binds each GoodsBean to a row of the home goods list. The cover is loaded through GlideUtils,
 * and the title, buy price, list price, rebate and sales count are filled in as chained text calls
 * on the view holder.
 */
package com.yr.dkf.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.module_lib_kotlin.framework.BaseQuickLoadMoreAdapter
import com.module.module_lib_kotlin.utils.GlideUtils
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.yr.dkf.R
import com.yr.dkf.ui.domain.GoodsBean

class GoodsListAdapter : BaseQuickLoadMoreAdapter<GoodsBean, BaseViewHolder>(R.layout.item_home_goods_view) {
    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        GlideUtils.loadImage(context, item.cover, holder.getView<ImageView>(R.id.iv_goods_img))
        // Of the five values, only rebate_price goes through MoneyUtil, with a scale argument of
        // 2; the others are inserted as they are.
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_price, "\uffe5${item.buy_price}")
                .setText(R.id.tv_price_tokit, "\u539f\u4ef7: \uffe5${item.price}")
                .setText(R.id.tv_fanli, "\uffe5${MoneyUtil.floatScaleRemoveFormat(item.rebate_price, 2)}")
                .setText(R.id.tv_sale_num, "\u5df2\u552e${item.sales}")
    }

}
