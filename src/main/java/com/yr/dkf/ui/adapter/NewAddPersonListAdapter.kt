/*
 * Binds each PersonBean to a row of newly added members. It loads the avatar through GlideUtils
 * and shows the nickname and the creation time.
 */
package com.yr.dkf.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.module_lib_kotlin.framework.BaseQuickLoadMoreAdapter
import com.module.module_lib_kotlin.utils.DateUtil
import com.module.module_lib_kotlin.utils.GlideUtils
import com.yr.dkf.R
import com.yr.dkf.ui.domain.PersonBean

class NewAddPersonListAdapter : BaseQuickLoadMoreAdapter<PersonBean, BaseViewHolder>(R.layout.item_new_add_person) {
    override fun convert(holder: BaseViewHolder, item: PersonBean) {
        GlideUtils.loadImage(context,item.avatar,holder.getView<ImageView>(R.id.iv_header_img))
        // create_time is read as seconds. A null value becomes 0L, and the value is multiplied by
        // 1000, so 90 becomes 90000 ms before DateUtil formats it.
        holder.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_time, DateUtil.getTime((item.create_time?.toLong() ?: 0L ) * 1000, DateUtil.FORMAT_TYPE_3))
    }
}
