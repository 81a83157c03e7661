package com.module.module_lib_kotlin.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.module.module_lib_kotlin.callback.GetStringCallBack

/**
 * 自定义弹窗: a white rounded card with an optional title, a message (plain or spannable), an
 * optional input box and one or two buttons; or a dark loading box (createProgressDialog).
 * Views are built in code, so no layout is needed.
 */
class CustomDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var message: String? = null
        private var messageSpannable: SpannableStringBuilder? = null
        private var callBack: GetStringCallBack? = null
        private var positiveName: String? = null
        private var negativeName: String? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeListener: DialogInterface.OnClickListener? = null
        private var hasPositive = false
        private var hasNegative = false

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setMessageSpannable(message: SpannableStringBuilder?): Builder {
            this.messageSpannable = message
            return this
        }

        /**
         * 输入框弹窗的回调: the typed text is handed over when the positive button is pressed.
         */
        fun setCallBack(callBack: GetStringCallBack?): Builder {
            this.callBack = callBack
            return this
        }

        fun setPositiveButton(name: String?, listener: DialogInterface.OnClickListener?): Builder {
            positiveName = name
            positiveListener = listener
            hasPositive = true
            return this
        }

        fun setNegativeButton(name: String?, listener: DialogInterface.OnClickListener?): Builder {
            negativeName = name
            negativeListener = listener
            hasNegative = true
            return this
        }

        /**
         * 标题 + 文字 + 确定/取消
         */
        fun create(): CustomDialog = build(true, message, false, twoButtons = true)

        /**
         * 无标题的提示: 文字 + 已设置的按钮 (一个或两个)
         */
        fun createTips(): CustomDialog = build(false, message, false, twoButtons = hasNegative)

        /**
         * 标题 + 文字 + 单个按钮 (the positive one, or the negative one when only that was set)
         */
        fun createPositiveButton(): CustomDialog = build(true, message, false, twoButtons = false)

        /**
         * 标题 + 富文本 + 确定/取消
         */
        fun createWithSpan(): CustomDialog = build(true, messageSpannable, false, twoButtons = true)

        /**
         * 标题 + 富文本 + 单个按钮
         */
        fun createPositiveButtonWithSpan(): CustomDialog =
            build(true, messageSpannable, false, twoButtons = false)

        /**
         * 标题 + 文字 + 输入框 + 确定/取消; 确定时把输入内容交给 setCallBack 的回调
         */
        fun createInputView(): CustomDialog = build(true, message, true, twoButtons = true)

        /**
         * loading 窗: 转圈 + 文字; 点击外部不消失, 返回键可取消
         */
        fun createProgressDialog(): CustomDialog {
            val dialog = CustomDialog(activity)
            val box = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                minimumWidth = dp(110f)
                minimumHeight = dp(100f)
                setPadding(dp(20f), dp(18f), dp(20f), dp(16f))
                background = GradientDrawable().apply {
                    cornerRadius = dp(8f).toFloat()
                    setColor(Color.parseColor("#CC000000"))
                }
            }
            box.addView(ProgressBar(activity), LinearLayout.LayoutParams(dp(40f), dp(40f)))
            if (!TextUtils.isEmpty(message)) {
                box.addView(TextView(activity).apply {
                    text = message
                    setTextColor(Color.WHITE)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    gravity = Gravity.CENTER
                }, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dp(12f) })
            }
            dialog.setContentView(box)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            dialog.window?.apply {
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setDimAmount(0.1f)
            }
            return dialog
        }

        private fun build(
            showTitle: Boolean,
            content: CharSequence?,
            withInput: Boolean,
            twoButtons: Boolean
        ): CustomDialog {
            val dialog = CustomDialog(activity)
            val card = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                background = GradientDrawable().apply {
                    cornerRadius = dp(10f).toFloat()
                    setColor(Color.WHITE)
                }
            }
            val body = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(20f), dp(22f), dp(20f), dp(20f))
            }
            card.addView(body, matchWrap())

            if (showTitle && !TextUtils.isEmpty(title)) {
                body.addView(TextView(activity).apply {
                    text = title
                    setTextColor(Color.parseColor("#222222"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    typeface = Typeface.DEFAULT_BOLD
                    gravity = Gravity.CENTER
                }, matchWrap())
            }
            if (!TextUtils.isEmpty(content)) {
                body.addView(TextView(activity).apply {
                    text = content
                    setTextColor(Color.parseColor("#555555"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setLineSpacing(dp(3f).toFloat(), 1f)
                    gravity = Gravity.CENTER
                    if (content is SpannableStringBuilder) {
                        // Lets clickable spans in the text (links to agreements etc.) react.
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = Color.TRANSPARENT
                    }
                }, matchWrap().apply { if (body.childCount > 0) topMargin = dp(12f) })
            }
            var input: EditText? = null
            if (withInput) {
                input = EditText(activity).apply {
                    setSingleLine()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setTextColor(Color.parseColor("#222222"))
                    setPadding(dp(10f), dp(8f), dp(10f), dp(8f))
                    background = GradientDrawable().apply {
                        cornerRadius = dp(4f).toFloat()
                        setColor(Color.parseColor("#F5F5F5"))
                        setStroke(dp(1f), Color.parseColor("#DDDDDD"))
                    }
                }
                body.addView(input, matchWrap().apply { if (body.childCount > 0) topMargin = dp(14f) })
            }

            card.addView(line(), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(0.5f).coerceAtLeast(1)))
            val buttons = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
            card.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48f)))

            val editText = input
            val onPositive = View.OnClickListener {
                if (editText != null) callBack?.getString(editText.text.toString().trim())
                dialog.dismiss()
                positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            }
            val onNegative = View.OnClickListener {
                dialog.dismiss()
                negativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            }
            if (twoButtons) {
                buttons.addView(button(negativeName ?: "取消", false, onNegative), weighted())
                buttons.addView(line(), LinearLayout.LayoutParams(dp(0.5f).coerceAtLeast(1), ViewGroup.LayoutParams.MATCH_PARENT))
                buttons.addView(button(positiveName ?: "确定", true, onPositive), weighted())
            } else if (!hasPositive && hasNegative) {
                buttons.addView(button(negativeName ?: "取消", true, onNegative), weighted())
            } else {
                buttons.addView(button(positiveName ?: "确定", true, onPositive), weighted())
            }

            dialog.setContentView(card)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.apply {
                val width = (activity.resources.displayMetrics.widthPixels * 0.8f).toInt()
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (withInput) setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
            return dialog
        }

        private fun button(name: String, main: Boolean, click: View.OnClickListener): TextView =
            TextView(activity).apply {
                text = name
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(Color.parseColor(if (main) "#FF4D3C" else "#666666"))
                if (main) typeface = Typeface.DEFAULT_BOLD
                setOnClickListener(click)
            }

        private fun line(): View = View(activity).apply { setBackgroundColor(Color.parseColor("#E5E5E5")) }

        private fun matchWrap() = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        private fun weighted() = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)

        private fun dp(value: Float): Int = (value * activity.resources.displayMetrics.density + 0.5f).toInt()
    }
}
