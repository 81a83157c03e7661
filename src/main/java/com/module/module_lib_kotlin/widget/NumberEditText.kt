/*
 * Edit text that limits decimal input to at most digits places and reports the parsed amount to an
 * optional callback. It listens to its own changes: onTextChanged may rewrite the text with
 * setText, which triggers onTextChanged again, so each rewrite returns at once and the nested call
 * does the checking and reporting.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import java.math.BigDecimal

/**
 * 自定义限制小数位数的数字输入框
 */
class NumberEditText : PowerfulEditText, TextWatcher {
    private var digits: Int = 2
    private var onAmountCallback: OnAmountCallback? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun setOnAmountCallback(onAmountCallback: OnAmountCallback?) {
        this.onAmountCallback = onAmountCallback
    }

    private fun init() {
        addTextChangedListener(this)
        funcType = TYPE_CLEAR
    }

    fun setDigits(digits: Int) {
        this.digits = digits
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val trim = s.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(trim)) {
            //如果输入框为空，则回调0
            if (onAmountCallback != null) {
                onAmountCallback!!.onAmountCallback(0.0)
            }
            return
        }

        //保留digits位小数
        val len = trim.length
        // With digits 2, typing "12.345" gives len 6 and the dot at index 2, so 6 - 1 - 2 = 3 > 2;
        // endIndex is 5, which keeps "12.34".
        if (trim.contains(".") && len - 1 - trim.indexOf(".") > digits) {
            val endIndex = trim.indexOf(".") + digits + 1
            val charSequence = trim.subSequence(0, endIndex)
            setText(charSequence)
            setSelection(charSequence.length)
            return
        }

        //第一位是 . 的话，补 0
        if (trim == ".") {
            setText("0$s")
            setSelection(2)
            return
        }

        //第一位是0
        if (trim.startsWith("0") && trim.length > 1) {
            val next = trim.substring(1, 2)
            if (next != ".") {
                setText(s.subSequence(0, 1))
                setSelection(1)
                return
            }
        }

        if (!trim.endsWith(".")) {
            if (onAmountCallback != null) {
                // Rounds half up to digits places; for example, "1.5" with digits 0 reports 2.0.
                // Text ending in a dot, such as "3.", is not reported until more is typed.
                val amount = BigDecimal(trim).setScale(digits, BigDecimal.ROUND_HALF_UP).toDouble()
                onAmountCallback!!.onAmountCallback(amount)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }

    interface OnAmountCallback {
        fun onAmountCallback(amount: Double)
    }

}
