/*
 * Binds each withdrawal record into a list item: the amount with a currency sign, the formatted
 * creation time and a status icon. Paging comes from the load-more base class.
 */
package com.yr.dkf.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.module_lib_kotlin.framework.BaseQuickLoadMoreAdapter
import com.module.module_lib_kotlin.utils.DateUtil
import com.yr.dkf.R
import com.yr.dkf.ui.domain.WithdrawBean

class WithdrawRecordListAdapter : BaseQuickLoadMoreAdapter<WithdrawBean, BaseViewHolder>(R.layout.item_withdraw_record_list_view) {
    override fun convert(holder: BaseViewHolder, item: WithdrawBean) {
        // create_time is multiplied by 1000 before formatting, so 1600000000 becomes
        // 1600000000000, and a null create_time formats as 0. Status "0", "1" and "2" pick the
        // review, finished and failed icons.
        holder.setText(R.id.tv_amount, "￥${item.money}")
            .setText(R.id.tv_time, "申请时间：${DateUtil.getTime((item.create_time?.toLong() ?: 0L)*1000, "yyyy-MM-dd HH:mm")}")
            .setImageResource(R.id.iv_state, when(item.status) {
                "0"-> R.mipmap.icon_order_review
                "1"-> R.mipmap.icon_order_finished
                "2"-> R.mipmap.icon_order_failed
                else-> R.color.transparent
            })
    }

}
