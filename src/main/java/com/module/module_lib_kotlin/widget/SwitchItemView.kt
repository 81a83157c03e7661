/*
 * Compound settings row that inflates a layout holding a left label, a sub-label, an OnOffView
 * switch and an underline. It then applies the XML attributes that are set and relays switch
 * toggles to one listener. Every setter here silently does nothing while its view field is null,
 * so the init block must find the child views before it reads attributes.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.module.module_lib_kotlin.R

class SwitchItemView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * These null initializers run before the init block below because they are declared above it;
     * declared after it, they would wipe out the views it finds.
     */
    private var mLeftText: TextView? = null
    private var mSubLefText: TextView? = null
    private var mRightSwitch: OnOffView? = null
    private var underLine: View? = null
    private var rightSwitchListener: OnClickRightSwitchListener? = null

    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.SwitchItemView)
        // A null context makes this !! throw. indexCount counts only attributes actually given in
        // XML, so unset ones keep the layout's defaults.
        val n = array?.indexCount!!
        for (i in 0 until n) {
            val attr = array.getIndex(i)
            initAttr(attr, array)
        }
        // The TypedArray is handed back here and must not be read afterwards.
        array.recycle()

    }


    /**
     * Boolean attributes default to false, so a visibility flag that cannot be read hides its
     * view.
     */
    private fun initAttr(attr: Int, array: TypedArray) {
        if (attr == R.styleable.SwitchItemView_switchLeftText) {
            setLeftText(array.getText(attr))
        } else if (attr == R.styleable.SwitchItemView_switchLeftSubText) {
            setLeftSubText(array.getText(attr))
        } else if (attr == R.styleable.SwitchItemView_switchLeftSubTextViewIsShow) {
            setLeftSubTextViewIsShow(array.getBoolean(attr, false))
        } else if (attr == R.styleable.SwitchItemView_switchUnderLineIsShow) {
            setUnderLineIsShow(array.getBoolean(attr, false))
        }
    }

    /**
     * Private, like setUnderLineIsShow, so these two visibilities can only be set through XML
     * attributes.
     */
    private fun setLeftSubTextViewIsShow(isShow: Boolean) {
        mSubLefText?.apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    private fun setUnderLineIsShow(isShow: Boolean) {
        underLine?.apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun setLeftSubText(text: CharSequence?) {
        mSubLefText?.apply {
            setText(text)
        }
    }

    fun setLeftText(text: CharSequence?) {
        mLeftText?.apply {
            setText(text)
        }
    }

    private fun initClickListener() {
        // isOff from OnOffView is passed through unchanged. The listener field is read at toggle
        // time, so one registered after construction still receives events, and a toggle with none
        // registered is dropped.
        mRightSwitch?.setCheckBoxCall(object : OnOffView.CheckBoxCall {
            override fun check(isOff: Boolean) {
                rightSwitchListener?.apply {
                    onRightSwitch(isOff)
                }
            }
        })
    }

    /*
    * 初始化右侧开关
    * */
    fun initRightSwitcher(isOff: Boolean) {
        mRightSwitch?.setDefOff(isOff)
    }


    init {
        // With this as the root, inflate attaches the layout to this RelativeLayout and returns
        // it, so the lookups search the new children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_switch_item, this)
        mLeftText = view.findViewById(R.id.tvLeftTextView)
        mSubLefText = view.findViewById(R.id.tvLeftSubTextView)
        mRightSwitch = view.findViewById(R.id.onOffView)
        underLine = view.findViewById(R.id.underLine)
        initAttrs(context, attrs)
        initClickListener()
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnClickRightSwitchListener(rightSwitchListener: OnClickRightSwitchListener) {
        this.rightSwitchListener = rightSwitchListener

    }

    interface OnClickRightSwitchListener {
        fun onRightSwitch(isOff: Boolean)
    }

}
