/*
 * Title bar view that inflates a layout with a left icon, a title, a right text, a right icon and
 * an underline. It paints the inner bar white before applying any XML attributes. Each attribute
 * given in XML goes to a setter that changes the matching child view, and the public setters can
 * also be called later from code. Clicks on the left icon, right text and right icon go to three
 * separately registered listener interfaces. A click with no listener registered does nothing.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.module.module_lib_kotlin.R

class ToolbarView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * This is the inner layout found in view_toolbar, not this view itself, so background colors
     * set here paint that child.
     */
    private var mToolbar: RelativeLayout? = null
    private var mLeftImg: ImageView? = null
    private var mTitle: TextView? = null
    private var mRightText: TextView? = null
    private var mRightImg: ImageView? = null
    private var underLine: View? = null
    private var leftListener: OnClickLeftListener? = null

    private var rightTextListener: OnClickRightTextListener? = null
    private var rightIconListener: OnClickRightIconListener? = null


    private fun initClickListener() {
        // Each lambda reads its listener field at click time, so listeners set after construction
        // take effect.
        mLeftImg?.setOnClickListener {
            leftListener?.onBack()
        }
        mRightText?.setOnClickListener {
            rightTextListener?.onRightText()
        }

        mRightImg?.setOnClickListener {
            rightIconListener?.onRightIcon()
        }

    }

    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.ToolbarView)
        // A null context makes this !! throw. Only attributes given in XML are visited, so unset
        // ones keep the layout's defaults.
        val n = array?.indexCount!!
        for (i in 0 until n) {
            val attr = array.getIndex(i)
            initAttr(attr, array)
        }
        array.recycle()

    }


    /**
     * Each attribute index is checked against every styleable entry in turn, and the matching
     * setter is called.
     */
    private fun initAttr(attr: Int, array: TypedArray) {
        if (attr == R.styleable.ToolbarView_toolbar_leftImg) {
            setLeftIcon(array.getDrawable(attr))
        }

        if (attr == R.styleable.ToolbarView_toolbar_leftImgIsShow) {
            setLeftIconIsShow(array.getBoolean(attr, false))
        }

        if (attr == R.styleable.ToolbarView_toolbar_titleText) {
            setTitleText(array.getText(attr))
        }

        if (attr == R.styleable.ToolbarView_toolbar_titleTextColor) {
            // The default color 0 is fully transparent ARGB, so an unreadable color makes the text
            // invisible.
            setTitleTextColor(array.getColor(attr, 0))
        }

        if (attr == R.styleable.ToolbarView_toolbar_rightText) {
            setRightText(array.getText(attr))
        }
        if (attr == R.styleable.ToolbarView_toolbar_rightTextColor) {
            setRightTextColor(array.getColor(attr, 0))
        }
        if (attr == R.styleable.ToolbarView_toolbar_rightTextIsShow) {
            setRightTextIsShow(array.getBoolean(attr, false))
        }
        if (attr == R.styleable.ToolbarView_toolbar_rightImg) {
            setRightIcon(array.getDrawable(attr))
        }
        if (attr == R.styleable.ToolbarView_toolbar_rightImgIsShow) {
            setRightIconIsShow(array.getBoolean(attr, false))
        }
        if (attr == R.styleable.ToolbarView_toolbar_under_line_show) {
            setUnderLineIsShow(array.getBoolean(attr, false))
        }

        // This can override the white set in init, because initAttrs runs after it.
        if (attr == R.styleable.ToolbarView_toolbar_layout_background) {
            setLayoutBackground(array.getColor(attr, 0))

        }
    }

    /**
     * Takes an ARGB color int, not a color resource id.
     */
    fun setLayoutBackground(color: Int) {
        mToolbar?.setBackgroundColor(color)
    }

    /**
    设置右侧icon及显示
     */

    fun setRightIconIsShow(isShow: Boolean) {
        if (isShow) {
            mRightImg?.visibility = View.VISIBLE
        } else {
            mRightImg?.visibility = View.GONE

        }

    }

    fun setUnderLineIsShow(isShow: Boolean) {
        if (isShow) {
            underLine?.visibility = View.VISIBLE
        } else {
            underLine?.visibility = View.GONE
        }


    }


    /**
     * A null drawable clears the image; visibility is controlled separately by setRightIconIsShow.
     */
    fun setRightIcon(drawable: Drawable?) {
        mRightImg?.apply {
            setImageDrawable(drawable)
        }


    }


    /**
    设置右侧Text
     */
    fun setRightTextIsShow(isShow: Boolean) {
        if (isShow) {
            mRightText?.visibility = View.VISIBLE
        } else {
            mRightText?.visibility = View.GONE
        }

    }

    fun setRightTextColor(color: Int) {
        mRightText?.apply {
            setTextColor(color)

        }
    }

    fun setRightText(text: CharSequence?) {

        mRightText?.apply {
            setText(text)
        }
    }


    /**
    设置中间text
     */

    fun setTitleText(text: CharSequence?) {

        mTitle?.apply {
            setText(text)
        }
    }

    fun setTitleTextColor(color: Int) {
        mTitle?.apply {
            setTextColor(color)
        }
    }


    /**
     * Private, like setLeftIcon, so the left icon's image and visibility can only be set through
     * XML attributes.
     */
    private fun setLeftIconIsShow(isShow: Boolean) {
        if (isShow) {
            mLeftImg?.visibility = View.VISIBLE
        } else {
            mLeftImg?.visibility = View.GONE

        }

    }

    private fun setLeftIcon(drawable: Drawable?) {
        mLeftImg?.apply {
            setImageDrawable(drawable)
        }
    }

    init {

        val view = LayoutInflater.from(context).inflate(R.layout.view_toolbar, this)
        mToolbar = view.findViewById(R.id.toolbar)
        mLeftImg = view.findViewById(R.id.ivToolbarLeft)
        mTitle = view.findViewById(R.id.tvToolbarTitle)
        mRightText = view.findViewById(R.id.tvToolbarRight)
        mRightImg = view.findViewById(R.id.ivToolbarRight)
        underLine = view.findViewById(R.id.underLine)
        // White is applied before initAttrs so that toolbar_layout_background, when given,
        // replaces it.
        mToolbar?.setBackgroundColor(Color.parseColor("#FFFFFF"))
        initAttrs(context, attrs)
        initClickListener()

    }

    /**
     * Each register method keeps one listener of its kind, and a later call replaces the earlier
     * one.
     */
    fun setOnClickLeftListener(leftListener: OnClickLeftListener) {

        this.leftListener = leftListener
    }

    fun setOnClickRightTextListener(rightTextListener: OnClickRightTextListener) {
        this.rightTextListener = rightTextListener

    }

    fun setOnClickRightIconListener(rightIconListener: OnClickRightIconListener) {
        this.rightIconListener = rightIconListener

    }


    interface OnClickLeftListener {

        fun onBack()
    }

    interface OnClickRightTextListener {

        fun onRightText()
    }


    interface OnClickRightIconListener {

        fun onRightIcon()

    }

}
