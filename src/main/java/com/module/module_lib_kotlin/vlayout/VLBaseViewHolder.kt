/*
 * Counts view holders: createdTimes totals every construction, while existing goes up on
 * construction and down when the garbage collector finalizes a holder.
 */
package com.module.module_lib_kotlin.vlayout

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VLBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        var createdTimes = 0

        @Volatile
        var existing = 0
    }

    init {
        createdTimes++
        existing++
    }

    protected fun finalize() {
        existing--
    }
}
