/*
 * Parses an HTML string into styled text and replaces each link span with a ClickableSpan that
 * passes the link's url to a caller-supplied listener. A null listener turns link clicks into
 * no-ops. For the clicks to reach the spans, the TextView showing the result needs a
 * LinkMovementMethod.
 */
package com.module.module_lib_kotlin.utils

import android.text.Html
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * Html 工具类
 */
object HtmlUtils {
    /**
     * 把需要加链接的标签内容加上超链接，返回一段可对超链接响应的 HTML 代码
     *
     * @param html Html 代码。
     * @param listener 链接点击事件监听器。
     * @return 加上了可响应的链接的 HTML 代码。
     */
    fun getClickableHtml(html: String, listener: OnAgreementClickListener?): CharSequence {
        val spannedHtml: Spanned = Html.fromHtml(html)
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        // getSpans returns an empty array when the HTML has no links, so the loop then leaves the
        // text unchanged.
        val urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)

        urls?.forEach { span ->
            setLinkClickable(clickableHtmlBuilder, span, listener)
            // setLinkClickable must read the span's start, end and flags before this removal,
            // because a removed span no longer has a position.
            clickableHtmlBuilder.removeSpan(span)
        }
        return clickableHtmlBuilder
    }


    private fun setLinkClickable(clickableHtmlBuilder: SpannableStringBuilder,
                                 urlSpan: URLSpan, listener: OnAgreementClickListener?) {
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)

        // Reusing the original flags keeps the same behavior when text is inserted at the link's
        // edges.
        clickableHtmlBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                listener?.onClick(urlSpan.url)
            }
        }, start, end, flags)
    }

    interface OnAgreementClickListener {
        fun onClick(url: String)
    }
}
