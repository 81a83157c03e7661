/*
 * Formats prices for display as styled SpannableStrings and plain strings, and parses strings into
 * numbers with a zero fallback. The formatDouble pair drops the .0 from whole numbers and
 * otherwise limits the decimals shown. priceSignSize runs its input through the String version
 * before adding the currency sign. floatScaleRemoveFormat instead cuts or zero-pads to a fixed
 * number of decimals without rounding.
 */
package com.module.module_lib_kotlin.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import java.math.BigDecimal
import kotlin.math.roundToInt

object MoneyUtil {

    const val money_sign = "¥ "

    /**
     * 将价格转为删除线价格格式
     * @param price
     * @return
     */
    fun markingPrice(price: String): SpannableString {
        val m = SpannableString(price)
        m.setSpan(StrikethroughSpan(), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return m
    }

    /**
     * 为符号设置大小，并把整个price都进行格式化，比如金额0.00则显示0，因为传过来就是String格式，所以直接转成double进行logic。
     */
    fun priceSignSize(str: String?, size: Float): SpannableString {
        var str = str
        try {
            // formatDouble(String) already maps null or unparseable text to "0", so "abc" is shown
            // as "¥ 0".
            str = formatDouble(str)
        } catch (e: Exception) {

        }

        val m = SpannableString(money_sign + str)
        // The span covers index 0 only, so only the currency sign is scaled by size, not the space
        // or the digits after it.
        m.setSpan(RelativeSizeSpan(size), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return m
    }

    /**
     * 分为配置值headerStr及后续显示值str,显示值后期不能更改为headerStr
     * 改变标题颜色
     * @param headerStr 标题
     * @param str 显示值
     * @param color 标题颜色
     * @return
     */
    fun changeHeaderColor(headerStr: String?, str: String?, color: Int): SpannableString? {
        // The color covers exactly the header characters. A null str is written as "null" by the
        // string template; a null header gives str alone.
        val fullStr = if (headerStr == null) str.orEmpty() else "$headerStr$str"
        val m = SpannableString(fullStr)
        m.setSpan(
            ForegroundColorSpan(color),
            0,
            if (null == headerStr) 0 else headerStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return m
    }

    /**
     * 格式化double 如果是整数则都是整数，不保留.0
     * @param d
     * @return
     */
    fun formatDouble(d: Double): String {
        // roundToInt equals d only when d has no fraction, so 3.0 becomes "3". Otherwise a value
        // under 1 keeps one decimal and any other value keeps two, both rounded by String.format:
        // 0.125 gives "0.1" and 12.3456 gives "12.35". A one-digit fraction such as 2.5 is
        // returned as it is.
        return if (d.roundToInt() - d == 0.0) {
            d.toLong().toString()
        } else {
            val splitD = d.toString().split(".")
            if (splitD.size > 1) {
                if (splitD.get(1).length > 1) {
                    if (splitD.get(0) == "0") {
                        return String.format("%.1f", d)
                    } else {
                        return String.format("%.2f", d)
                    }
                }
            }
            d.toString()
        }

    }

    /**
     * 格式化double 如果是整数则都是整数，不保留.0
     * @param str
     * @return
     */
    fun formatDouble(str: String?): String {
        var d: Double = 0.0
        try {
            // A null string parses as 0 and gives "0". Any exception, including the one roundToInt
            // throws for "NaN", also gives "0".
            d = str?.toDouble() ?: 0.toDouble()
            if (d.roundToInt() - d == 0.0) {
                return d.toLong().toString()
            }
            val splitD = d.toString().split(".")
            if (splitD.size > 1) {
                if (splitD.get(1).length > 1) {
                    if (splitD.get(0) == "0") {
                        return String.format("%.1f", d)
                    } else {
                        return String.format("%.2f", d)
                    }
                } else {
                    return d.toString()
                }
            } else {
                return d.toString()
            }
        } catch (e: Exception) {
            return "0"
        }

    }

    /**
     * 按scale截取小数位数，不足scale位时在后面补0
     * @param d
     * @param scale
     * @return
     */
    fun floatScaleRemoveFormat(d: Double, scale: Int): String {
        // toPlainString keeps exponent notation out of the text, so 1.0E-5 arrives as "0.000010"
        // and the split on "." below sees plain digits.
        return floatScaleRemoveFormat(BigDecimal.valueOf(d).toPlainString(), scale)
    }

    /**
     * Cuts the fraction to scale digits without rounding and pads with zeros. ("3.14159", 2) gives
     * "3.14", ("3.1", 3) gives "3.100", ("5", 2) gives "5.00", and null or empty input with scale
     * 2 gives "0.00".
     */
    fun floatScaleRemoveFormat(str: String?, scale: Int): String {
        var str = str
        if (null == str || str.isEmpty()) {
            str = "0.0"
            // The default already has one fraction digit, so the loop adds scale minus one zeros.
            if (scale > 1) {
                var i = 1
                while (i < scale) {
                    str = str + "0"
                    i++
                }
            }
            return str!!
        }
        var retStr: String
        val splitD = str.split(".")
        if (splitD.size > 1) {
            if (splitD.get(1).length > scale) {
                retStr = splitD.get(0) + "." + splitD.get(1).substring(0, scale)
            } else {
                retStr = splitD.get(0) + "." + splitD.get(1)
                var i = splitD.get(1).length
                while (i < scale) {
                    retStr = retStr + "0"
                    i++
                }
            }
        } else {
            retStr = splitD.get(0) + ".0"
            var i = 1
            while (i < scale) {
                retStr = retStr + "0"
                i++
            }
        }
        return retStr
    }

    /**
     * 将String转double
     * @param str
     * @return
     */
    fun doubleFormat(str: String?): Double {
        // null or text the parser rejects leaves ret at 0.0. The float, int and long versions
        // below follow the same pattern.
        var ret = 0.0
        if (null != str) {
            try {
                ret = java.lang.Double.parseDouble(str)
            } catch (e: Exception) {
            }

        }
        return ret
    }

    /**
     * 将String转float
     * @param str
     * @return
     */
    fun floatFormat(str: String?): Float {
        var ret = 0.0f
        if (null != str) {
            try {
                ret = java.lang.Float.parseFloat(str)
            } catch (e: Exception) {
            }

        }
        return ret
    }

    /**
     * 将String转int
     * @param str
     * @return
     */
    fun intFormat(str: String?): Int {
        var ret = 0
        if (null != str) {
            try {
                // parseInt rejects decimals, so "3.5" returns 0 rather than 3.
                ret = Integer.parseInt(str)
            } catch (e: Exception) {
            }

        }
        return ret
    }

    /**
     * 将String转long
     * @param str
     * @return
     */
    fun longFormat(str: String?): Long {
        var ret = 0L
        if (null != str) {
            try {
                ret = java.lang.Long.parseLong(str)
            } catch (e: Exception) {
            }

        }
        return ret
    }
}
