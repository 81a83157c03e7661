package com.yr.dkf.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yr.dkf.R
import com.yr.dkf.databinding.ItemHistorySearchViewBinding

/**
 * One chip per searched keyword. The item layout's root is the text view itself, so it is bound
 * through the view binding rather than looked up by id.
 */
class SearchHistoryListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history_search_view) {
    override fun convert(holder: BaseViewHolder, item: String) {
        ItemHistorySearchViewBinding.bind(holder.itemView).stvContent.text = item
    }
}
