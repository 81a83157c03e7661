/*
 * Binds each HelpBean as an expandable question row, with the answer area hidden unless isOpen is
 * true.
 */
package com.yr.dkf.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.module_lib_kotlin.framework.BaseQuickLoadMoreAdapter
import com.yr.dkf.R
import com.yr.dkf.ui.domain.HelpBean

class HelpListAdapter : BaseQuickLoadMoreAdapter<HelpBean, BaseViewHolder>(R.layout.item_help_list_view) {
    override fun convert(holder: BaseViewHolder, item: HelpBean) {
        // Both title views get the same text on every bind, so flipping isOpen and rebinding the
        // row only changes which view is visible.
        holder.setGone(R.id.open_view, !item.isOpen)
        holder.setText(R.id.tv_close_title, item.title)
                .setText(R.id.tv_open_title, item.title)
                .setText(R.id.tv_content, item.answer)
    }
}
