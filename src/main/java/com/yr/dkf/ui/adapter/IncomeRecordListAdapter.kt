/*
 * Binds each IncomeRecordBean to a balance-history row. The icon, label, amount colour and sign
 * are chosen from item.type, while the creation time is formatted the same way for every type.
 */
package com.yr.dkf.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.module_lib_kotlin.framework.BaseQuickLoadMoreAdapter
import com.module.module_lib_kotlin.utils.DateUtil
import com.yr.dkf.R
import com.yr.dkf.ui.domain.IncomeRecordBean

class IncomeRecordListAdapter : BaseQuickLoadMoreAdapter<IncomeRecordBean, BaseViewHolder>(R.layout.item_income_record_list) {
    override fun convert(holder: BaseViewHolder, item: IncomeRecordBean) {
        // create_time is taken as seconds, with null mapped to 0, and is multiplied by 1000 for
        // DateUtil.
        holder.setText(R.id.tv_record_time, DateUtil.getTime((item.create_time?.toLong()
                ?: 0) * 1000, DateUtil.FORMAT_TYPE_3))
        // Type 1 and any unmatched value both use the withdraw icon, a blue amount and a minus
        // sign, and differ only in the label. Types 2 and 3 share the rebate icon, a red amount
        // and a plus sign, and also differ only in the label. Every branch sets all four
        // properties, so a recycled row keeps nothing from its previous record.
        when (item.type) {
            1 -> holder.setImageResource(R.id.iv_record_img, R.mipmap.icon_record_withdraw)
                    .setText(R.id.tv_record_content, "\u4f59\u989d\u63d0\u73b0")
                    .setTextColor(R.id.tv_amount, Color.parseColor("#0380FF"))
                    .setText(R.id.tv_amount, "-\uffe5${item.change}")
            2 -> holder.setImageResource(R.id.iv_record_img, R.mipmap.icon_record_fanli)
                    .setText(R.id.tv_record_content, "\u8d2d\u7269\u8fd4\u5229")
                    .setTextColor(R.id.tv_amount, Color.parseColor("#E71D25"))
                    .setText(R.id.tv_amount, "+\uffe5${item.change}")
            3 -> holder.setImageResource(R.id.iv_record_img, R.mipmap.icon_record_fanli)
                    .setText(R.id.tv_record_content, "\u4f63\u91d1")
                    .setTextColor(R.id.tv_amount, Color.parseColor("#E71D25"))
                    .setText(R.id.tv_amount, "+\uffe5${item.change}")
            else -> holder.setImageResource(R.id.iv_record_img, R.mipmap.icon_record_withdraw)
                    .setText(R.id.tv_record_content, "\u63d0\u73b0\u5931\u8d25")
                    .setTextColor(R.id.tv_amount, Color.parseColor("#0380FF"))
                    .setText(R.id.tv_amount, "-\uffe5${item.change}")
        }
    }
}
