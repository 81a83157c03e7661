/*
 * Supplies a load-more footer with the same layout, view ids and GIF loading as
 * CustomLoadMoreView: one root layout, with each load state found by child id.
 */
package com.module.module_lib_kotlin.framework

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.module_lib_kotlin.R
import com.module.module_lib_kotlin.utils.ContextUtil
import com.module.module_lib_kotlin.utils.GlideUtils

class DefaultLoadMoreView: BaseLoadMoreView() {

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }


    /**
     * The GIF load is requested on every call of this method, not just once; it is skipped only
     * when ContextUtil.context is null.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        ContextUtil.context?.let {
            GlideUtils.loadGifImageError(it, R.drawable.refreshing, holder.getView<ImageView>(R.id.ivLoading))
        }
       return holder.getView(R.id.load_more_loading_view)
    }


    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.custom_loadmore_view)
    }
}
