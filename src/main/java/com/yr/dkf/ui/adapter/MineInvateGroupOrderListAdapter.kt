/*
 * Binds each OrderListBean to a row of a grouped invitation order table. Rows are striped by
 * position, and the period time is formatted according to the chosen range type.
 */
package com.yr.dkf.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.module_lib_kotlin.utils.DateUtil
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.yr.dkf.R
import com.yr.dkf.domain.OrderListBean

class MineInvateGroupOrderListAdapter(orderType: String?) : BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.item_invate_list_view) {
    /**
     * A null orderType falls back to today. The field is a var that convert reads on every bind,
     * so changing it affects rows bound afterwards.
     */
    var type: String = orderType ?: "today"
    override fun convert(holder: BaseViewHolder, item: OrderListBean) {
        // Even binding positions get white and odd ones get grey, so positions 0, 1 and 2 give
        // white, grey and white.
        if (holder.bindingAdapterPosition % 2 == 0) {
            holder.setBackgroundColor(R.id.bg_content, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundColor(R.id.bg_content, Color.parseColor("#EFF1F5"))
        }
        // today and yesterday show the time of day, and any other type shows month and day. A null
        // orderValue is shown as 0.
        holder.setText(R.id.tv_time, DateUtil.getTime((item.end?.toLong() ?: 0) * 1000, if (type == "today" || type == "yesterday") "HH:mm:ss" else "MM-dd"))
                .setText(R.id.tv_order, item.orderValue ?: "0")
                .setText(R.id.tv_fanli, MoneyUtil.floatScaleRemoveFormat(item.rebateValue, 2))
                .setText(R.id.tv_income, MoneyUtil.floatScaleRemoveFormat(item.incomeValue, 2))
    }
}
