/*
 * Shows short toasts with a custom layout, recolors the text, and always centers them on screen.
 * One Toast object is kept in the companion and reused, so each call replaces the text and
 * duration of the previous toast instead of stacking new ones. cancel() drops it so the next call
 * builds a fresh one. The context defaults to ContextUtil.context as read when the companion is
 * first initialized, and init() replaces it; every show path dereferences it with !!, so it must
 * be non-null by then.
 */
package com.module.module_lib_kotlin.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.module.module_lib_kotlin.R
import kotlin.jvm.JvmStatic

/**
 * Toast的工具类
 */
class ToastUtils private constructor() {
    /**
     * Runs on every construction, so even a reflective call to the private constructor throws.
     */
    init {
        /* cannot be instantiated */
        throw UnsupportedOperationException("u can't instantiate ToastUtils...")
    }

    companion object {
        private var toast: Toast? = null
        /**
         * Captured once at companion initialization, so later changes to ContextUtil.context are
         * not seen unless init() is called.
         */
        private var context: Context? = ContextUtil.context
        /**
         * Holds a color resource id, which is resolved to an actual color on each show call.
         */
        private val messageColor = R.color.white

        @JvmStatic
        fun init(context: Context?) {
            ToastUtils.context = context
        }


        /**
         * 显示Toast，默认显示时长为Toast.LENGTH_SHORT
         *
         * @param resId
         */
        fun show(resId: Int) {
            showToast(context, context!!.getString(resId), Toast.LENGTH_SHORT)
        }

        /**
         * 显示Toast，默认显示时长为Toast.LENGTH_SHORT
         *
         * @param massage 需要显示的消息内容
         */
        fun show(massage: String?) {
            if (massage != null && massage.isNotEmpty()) {
                showToast(context, massage, Toast.LENGTH_SHORT)
            }
        }

        /**
         * 显示错误信息
         *
         * @param code 错误code
         * @param msg  需要显示的错误信息
         */
        fun showError(code: String?, msg: String?) {
            // code is ignored, and only a non-empty msg is shown.
            if (msg != null && msg.isNotEmpty()) {
                showToast(context, "$msg", Toast.LENGTH_SHORT)
            }
        }

        /**
         * 居中显示Toast，默认显示时长为Toast.LENGTH_SHORT
         *
         * @param massage 需要显示的消息内容
         */
        fun showCenter(massage: String?) {
            if (massage != null && massage.isNotEmpty()) {
                showCenterToast(context, massage, Toast.LENGTH_SHORT)
            }
        }

        /**
         * 用自定义布局显示Toast
         *
         * @param context
         * @param message
         * @param duration
         */
        private fun showToast(context: Context?, message: String, duration: Int) {
            val spannableString = SpannableString(message)
            spannableString
                .setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context!!, messageColor)),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            // The custom view is inflated only when the toast is first created. Afterwards only
            // the duration is updated and the inflated view is reused.
            if (toast == null) {
                toast = Toast.makeText(context, spannableString, duration)
                val view = View.inflate(context, R.layout.toast_custom_view, null)
                toast!!.setView(view)
            } else {
                toast!!.setDuration(duration)
            }
            // The colored span over the whole string becomes the text of the layout's message
            // view.
            val msgTextView = toast?.view?.findViewById<TextView>(R.id.message)
            msgTextView?.text = spannableString
            // showToast centers the toast as well, so it behaves the same as showCenterToast.
            toast!!.setGravity(Gravity.CENTER, 0, 0)
            toast!!.show()
        }

        /**
         * 用自定义布局居中显示Toast
         *
         * @param context
         * @param message
         * @param duration
         */
        private fun showCenterToast(context: Context?, message: String, duration: Int) {
            val spannableString = SpannableString(message)
            spannableString
                .setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context!!, messageColor)),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            if (toast == null) {
                toast = Toast.makeText(context, spannableString, duration)
                val view = View.inflate(context, R.layout.toast_custom_view, null)
                toast!!.setView(view)
            } else {
                toast!!.setDuration(duration)
            }
            val msgTextView = toast?.view?.findViewById<TextView>(R.id.message)
            msgTextView?.text = spannableString
            toast!!.setGravity(Gravity.CENTER, 0, 0)
            toast!!.show()
        }

        fun cancel() {
            if (toast != null) {
                toast!!.cancel()
                // Clearing the reference makes the next show create and inflate a new toast with
                // the current context.
                toast = null
            }
        }
    }
}
