/*
 * Binds each IncomeGoodsBean to an income row. It shows the cover image, the goods name, an
 * expected-completion line built from end_time, the pay time, and the rebate amount with a plus
 * sign.
 */
package com.yr.dkf.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.module_lib_kotlin.framework.BaseQuickLoadMoreAdapter
import com.module.module_lib_kotlin.utils.DateUtil
import com.module.module_lib_kotlin.utils.GlideUtils
import com.yr.dkf.R
import com.yr.dkf.ui.domain.IncomeGoodsBean

class IncomeGoodsListAdapter : BaseQuickLoadMoreAdapter<IncomeGoodsBean, BaseViewHolder>(R.layout.item_income_goods_list) {
    override fun convert(holder: BaseViewHolder, item: IncomeGoodsBean) {
        GlideUtils.loadImage(context, item.cover, holder.getView<ImageView>(R.id.iv_goods_img))
        // end_time and pay_time are treated as seconds. A null value becomes 0, and the value is
        // multiplied by 1000 before DateUtil formats it, so 60 becomes 60000 ms. A null time
        // therefore shows the zero instant rather than an empty field.
        holder.setText(R.id.tv_goods_title, item.goods_name)
                .setText(R.id.tv_desc, "\u9884\u8ba1\u5728${DateUtil.getTime((item.end_time?.toLong() ?: 0) * 1000, "yyyy-MM-dd")}\u524d\u5b8c\u6210\u8fd4\u5229")
                .setText(R.id.tv_time, DateUtil.getTime((item.pay_time?.toLong() ?: 0) * 1000, DateUtil.FORMAT_TYPE_3))
                .setText(R.id.tv_amount, "+\uffe5${item.rebate_price}")
    }
}
