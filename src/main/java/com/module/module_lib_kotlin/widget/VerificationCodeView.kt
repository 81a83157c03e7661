/*
 * Shows a row of six boxes for entering a verification code, fed by one edit field that never
 * keeps its text. Each non-empty edit is moved into the codes list and then cleared. A delete key
 * press removes the last entry. After each change, setTextViews redraws all the boxes from codes.
 * The block callback is told whether codes has reached useLength, and the keyboard's done action
 * is passed on to doneListener. getText joins the entries back into one string.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.module.module_lib_kotlin.R

/**
 * function : 验证码的View
 */
class VerificationCodeView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0)
    : RelativeLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Inflating with attach true adds the layout's children to this view, so the findViewById
     * calls below look up those children.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.view_verification_code, this, true)

    /**
     * 当前使用的长度
     * 默认添加4位的数值
     */
    val useLength = 4

    /**
     * 验证码内容
     * 长度不能超过6
     */
    val codes = ArrayList<String>()

    private val tvFirst: TextView = view.findViewById(R.id.tvVerification1)
    private val tvSecond: TextView = view.findViewById(R.id.tvVerification2)
    private val tvThird: TextView = view.findViewById(R.id.tvVerification3)
    private val tvFourth: TextView = view.findViewById(R.id.tvVerification4)
    private val tvFifth: TextView = view.findViewById(R.id.tvVerification5)
    private val tvSixth: TextView = view.findViewById(R.id.tvVerification6)
    /**
     * The field is cleared after every edit, so its content is always empty between edits.
     */
    private val et: EditText = view.findViewById(R.id.etVerification)

    init {

        // Renders the starting state: all boxes are blank and the first one is highlighted,
        // because codes is empty.
        setTextViews()

        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                if (null != s && s.isNotEmpty()) {
                    // Clearing the field calls afterTextChanged again with empty text. That nested
                    // call skips this branch and only runs the block call below.
                    et.setText("")
                    //控制添加的长度
                    if (codes.size < useLength) {
                        codes.add(s.toString())
                        setTextViews()
                    }
                }

                // This runs on every change, including the nested empty call. It passes true only
                // when the entry count equals useLength.
                block?.invoke(codes.size == useLength)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        et.setOnKeyListener { _, keyCode, event ->
            when {
                // Only the ACTION_DOWN event counts, so one press removes one entry and not two.
                // When codes is empty, the press falls through to the default handling.
                keyCode == KeyEvent.KEYCODE_DEL
                        && event.action == KeyEvent.ACTION_DOWN
                        && codes.size > 0 -> {//删除键
                    codes.removeAt(codes.size - 1)
                    setTextViews()
                    block?.invoke(codes.size == useLength)
                    // Returning true consumes the key, so the field does not also handle it.
                    true
                }
                else -> false
            }
        }

        et.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // Returning false for other actions leaves them to the field's default
                    // handling.
                    doneListener?.click()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * This field is declared after init, so its null initializer runs after init. That causes no
     * trouble, because init only reads it inside lambdas that fire later.
     */
    private var doneListener: OnKeyBoardDone? = null

    interface OnKeyBoardDone {
        fun click()
    }

    /**
     * 设置展示布局
     */
    private fun setTextViews() {
        // Resetting first clears the boxes past the current size, which matters after a deletion.
        setDefaultViews()

        val size = codes.size
        if (size >= 1) {
            tvFirst.text = codes[0]
        }
        if (size >= 2) {
            tvSecond.text = codes[1]
        }
        if (size >= 3) {
            tvThird.text = codes[2]
        }
        if (size >= 4) {
            tvFourth.text = codes[3]
        }
        if (size >= 5) {
            tvFifth.text = codes[4]
        }
        if (size == 6) {
            tvSixth.text = codes[5]
        }
        // Highlights the next empty slot: with two entries, the third box is highlighted. When all
        // six are filled, no box is highlighted.
        when (size) {
            0 -> tvFirst.setBackgroundResource(R.drawable.bg_text_checked)
            1 -> tvSecond.setBackgroundResource(R.drawable.bg_text_checked)
            2 -> tvThird.setBackgroundResource(R.drawable.bg_text_checked)
            3 -> tvFourth.setBackgroundResource(R.drawable.bg_text_checked)
            4 -> tvFifth.setBackgroundResource(R.drawable.bg_text_checked)
            5 -> tvSixth.setBackgroundResource(R.drawable.bg_text_checked)
            else -> {
            }
        }
    }

    /**
     * 设置初始化状态
     */
    private fun setDefaultViews() {
        tvFirst.text = ""
        tvSecond.text = ""
        tvThird.text = ""
        tvFourth.text = ""
        tvFifth.text = ""
        tvSixth.text = ""

        tvFirst.setBackgroundResource(R.drawable.bg_text_normal)
        tvSecond.setBackgroundResource(R.drawable.bg_text_normal)
        tvThird.setBackgroundResource(R.drawable.bg_text_normal)
        tvFourth.setBackgroundResource(R.drawable.bg_text_normal)
        tvFifth.setBackgroundResource(R.drawable.bg_text_normal)
        tvSixth.setBackgroundResource(R.drawable.bg_text_normal)
    }

    /**
     * 获取当前输入的验证码数值
     */
    fun getText(): String {
        // Concatenates the entries in order. An empty list gives "".
        var code = ""
        if (codes.size != 0) {
            codes.forEach {
                code += it
            }
        }
        return code
    }

    /**
     * Set through setListener. It is invoked after every add, every delete and every re-entrant
     * clear.
     */
    var block: ((Boolean) -> Unit)? = null
    /**
     * 是否已经达到长度
     */
    fun setListener(block: (Boolean) -> Unit) {
        this.block = block
    }

    fun setDoneListener(listener: OnKeyBoardDone?) {
        this.doneListener = listener
    }
}
