package com.module.module_lib_kotlin.vlayout

import android.content.Context
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper

/**
 * One section of a DelegateAdapter: its layout helper and its item count. Subclasses create and
 * bind the holders; those whose data grows override getItemCount instead of relying on count.
 * The context is not kept, so names used inside the subclasses' bodies (mContext, context) still
 * reach the enclosing screen.
 */
abstract class BaseDelegateAdapter(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val mLayoutHelper: LayoutHelper,
    private val mCount: Int
) : DelegateAdapter.Adapter<VLBaseViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return mLayoutHelper
    }

    override fun getItemCount(): Int {
        return mCount
    }
}
