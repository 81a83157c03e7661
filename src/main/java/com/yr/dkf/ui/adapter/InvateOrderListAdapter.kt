/*
 * Binds each OrderBean to an invitee order row. It loads the goods cover and the buyer's avatar,
 * maps the numeric status to a label, and writes prices, income, nickname and payment time.
 */
package com.yr.dkf.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.module_lib_kotlin.framework.BaseQuickLoadMoreAdapter
import com.module.module_lib_kotlin.utils.DateUtil
import com.module.module_lib_kotlin.utils.GlideUtils
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.yr.dkf.R
import com.yr.dkf.ui.domain.OrderBean

class InvateOrderListAdapter : BaseQuickLoadMoreAdapter<OrderBean, BaseViewHolder>(R.layout.item_order_list_view) {
    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        GlideUtils.loadImage(context, item.goods_cover, holder.getView<ImageView>(R.id.iv_goods_img))
        GlideUtils.loadImage(context, item.user_avatar, holder.getView<ImageView>(R.id.iv_header_img))
        // The label starts empty, so a status outside 1 to 6 shows no text, because the when has
        // no else branch. Reassigning this local on each bind also clears any label a recycled row
        // held before.
        var status = ""
        when (item.status) {
            1 -> status = "\u5f85\u540c\u6b65"
            2 -> status = "\u8ba2\u5355\u5df2\u652f\u4ed8"
            3 -> status = "\u8ba2\u5355\u5df2\u7ed3\u7b97"
            4 -> status = "\u5df2\u9000\u6b3e"
            5 -> status = "\u5df2\u6536\u8d27"
            6 -> status = "\u65e0\u6548\u8ba2\u5355"
        }
        // pay_time goes through MoneyUtil.longFormat instead of a null check, then is multiplied
        // by 1000 and formatted down to minutes.
        holder.setText(R.id.tv_title, item.goods_name)
                .setText(R.id.tv_amount, "\uffe5${item.pay_price}")
                .setText(R.id.tv_fanli, "\uffe5${item.rebate_price}")
                .setText(R.id.tv_income, "\uffe5${item.income}")
                .setText(R.id.tv_state, status)
                .setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_time, "\u4ed8\u6b3e\u65f6\u95f4\uff1a" + DateUtil.getTime(MoneyUtil.longFormat(item.pay_time) * 1000, "yyyy-MM-dd HH:mm"))
    }
}
