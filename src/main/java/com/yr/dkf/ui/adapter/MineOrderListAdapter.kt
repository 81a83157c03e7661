/*
 * Binds each OrderBean to a row of the user's own orders. Every bind first fills all text fields
 * and shows the goods group. The status may then swap in the other group with a message, and
 * finally the status icon is set.
 */
package com.yr.dkf.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.module_lib_kotlin.framework.BaseQuickLoadMoreAdapter
import com.module.module_lib_kotlin.utils.DateUtil
import com.module.module_lib_kotlin.utils.GlideUtils
import com.yr.dkf.R
import com.yr.dkf.ui.domain.OrderBean

class MineOrderListAdapter : BaseQuickLoadMoreAdapter<OrderBean, BaseViewHolder>(R.layout.item_mine_order_view) {

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        GlideUtils.loadImage(context, item.shop_image, holder.getView<ImageView>(R.id.iv_shop_img))
        GlideUtils.loadImage(context, item.goods_cover, holder.getView<ImageView>(R.id.iv_goods_img))
        // good_group is reset to shown and other_group to hidden on every bind because rows are
        // recycled. Without this, a row that last showed status 1 or 6 would keep the message
        // layout for a paid order. Both order-number views get the same text, so the number is
        // visible whichever group is shown.
        holder.setText(R.id.tv_shop_title, item.shop_name)
                .setText(R.id.tv_goods_title, item.goods_name)
                .setText(R.id.tv_amount, "\uffe5${item.pay_price}")
                .setText(R.id.tv_fanli, "\uffe5${item.rebate_price}")
                .setText(R.id.tv_time, "\u4e0b\u5355\u65f6\u95f4\uff1a${DateUtil.getTime((item.pay_time?.toLong()
                        ?: 0) * 1000, "yyyy-MM-dd HH:mm")}")
                .setText(R.id.tv_order_num, "\u8ba2\u5355\u7f16\u53f7\uff1a${item.order_sn}")
                .setText(R.id.tv_order_num1, "\u8ba2\u5355\u7f16\u53f7\uff1a${item.order_sn}")
                .setGone(R.id.good_group, false)
                .setGone(R.id.other_group, true)
        // resId is declared without a value; Kotlin accepts this because every branch of the when,
        // else included, assigns it exactly once.
        val resId: Int
        when (item.status) {
            // Only statuses 6 and 1 replace the goods details with a message. Status 6 and unknown
            // statuses share the null icon, but an unknown status keeps the goods group visible.
            6 -> {
                resId = R.mipmap.icon_order_null
                holder.setGone(R.id.good_group, true)
                        .setGone(R.id.other_group, false)
                        .setText(R.id.tv_waiting, "\u65e0\u6548\u8ba2\u5355\uff0c\u8bf7\u68c0\u67e5\u8ba2\u5355\u53f7\u662f\u5426\u6b63\u786e\u3002\u5982\u6709\u7591\u95ee\u8bf7\u54a8\u8be2\u5ba2\u670d\u3002")
            }
            1 -> {
                resId = R.mipmap.icon_order_waiting
                holder.setGone(R.id.good_group, true)
                        .setGone(R.id.other_group, false)
                        .setText(R.id.tv_waiting, "\u8ba2\u5355\u5f85\u540c\u6b65\uff0c\u4e0b\u5355\u540e\u6700\u8fdf30\u5206\u949f\u5185\u540c\u6b65\u8ba2\u5355")
            }
            2 -> resId = R.mipmap.icon_order_payed
            3 -> resId = R.mipmap.icon_order_success
            4 -> resId = R.mipmap.icon_order_withdraw
            5 -> resId = R.mipmap.icon_order_receive
            else -> resId = R.mipmap.icon_order_null
        }
        holder.setImageResource(R.id.iv_state, resId)
    }
}
