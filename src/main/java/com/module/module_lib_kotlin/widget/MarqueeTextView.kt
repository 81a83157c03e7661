/*
 * Text view that reports itself as focused at all times.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Returning true lets TextView's marquee ellipsize scroll without real input focus; it does
     * not move actual focus to this view.
     */
    override fun isFocused(): Boolean {
        return true
    }

}
