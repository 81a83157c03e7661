package com.module.module_lib_kotlin.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.module.module_lib_kotlin.R
import com.shehuan.niv.Utils

class OrderItemView : RelativeLayout {

    private var mTitle: TextView? = null
    private var mNews//右上角标签
            : TextView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * init must run first: it creates mTitle and mNews, which the attribute reads below
     * dereference with !!.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)

        context.obtainStyledAttributes(attrs, R.styleable.OrderItemView, defStyleAttr, 0).apply {
            try {
                mTitle!!.text = getString(R.styleable.OrderItemView_git_text)
                mTitle!!.compoundDrawablePadding = Utils.dp2px(context, 5f)
                // git_textDrawableTop is required; if it is absent, !! throws, and the finally
                // block still recycles the array.
                getDrawable(R.styleable.OrderItemView_git_textDrawableTop)!!.let {
                    // setCompoundDrawables draws with the bounds as given, so they are set to the
                    // drawable's minimum size here.
                    it.setBounds(
                        0, 0, it.minimumWidth,
                        it.minimumHeight
                    )
                    mTitle!!.setCompoundDrawables(null, it, null, null)
                }

                mNews!!.text = getString(R.styleable.OrderItemView_git_newsText)

                // Defaults to false, so the badge is shown unless the layout hides it.
                val hidden = getBoolean(R.styleable.OrderItemView_git_hiddenIcon, false)
                if (hidden) mNews!!.visibility = GONE

            } finally {
                recycle()
            }
        }
    }

    private fun init(context: Context) {
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
        setBackgroundColor(Color.parseColor("#FFFFFF"))

        mTitle = TextView(context)
        mNews = TextView(context)

        addView(mTitle)
        addView(mNews)

        // addView has already given each child default LayoutParams, so this cast has params to
        // read.
        var params = mTitle!!.layoutParams as LayoutParams
        params.width = LayoutParams.WRAP_CONTENT
        params.height = LayoutParams.WRAP_CONTENT
        params.setMargins(0, Utils.dp2px(context, 5f), 0, 0)
        mTitle!!.layoutParams = params
        mTitle!!.gravity = Gravity.CENTER
        mTitle!!.setTextColor(resources.getColor(R.color.color_333333))
        mTitle!!.textSize = 12f

        params = mNews!!.layoutParams as LayoutParams
        params.width = Utils.dp2px(context, 18f)
        params.height = Utils.dp2px(context, 15f)
        params.setMargins(Utils.dp2px(context, 22f), Utils.dp2px(context, 5f), 0, 0)
        mNews!!.layoutParams = params
        mNews!!.gravity = Gravity.CENTER
        mNews!!.setTextColor(resources.getColor(R.color.white))
        mNews!!.textSize = 10f
        mNews!!.background = resources.getDrawable(R.drawable.shape_circular_red)
    }

    /**
     * true shows the badge and false hides it.
     */
    fun setHiddenIcon(isVisibility: Boolean) {
        if (isVisibility) mNews?.visibility = VISIBLE
        else mNews?.visibility = GONE
    }

    fun setMsgCount(num: Int) {
        val params = mNews!!.layoutParams as LayoutParams
        // Counts of 100 or more show "99+" in a 20dp-wide badge. For example, 7 shows "7" at 15dp.
        if (num >= 100) {
            mNews?.text = "99+"
            params.width = Utils.dp2px(context, 20f)
        } else {
            mNews?.text = num.toString()
            params.width = Utils.dp2px(context, 15f)
        }
        mNews!!.layoutParams = params
    }

}
