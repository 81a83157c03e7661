/*
 * Masks personal strings for display: phone numbers by position or regex, email local parts by
 * regex, and names by replacing all but the last character with stars.
 */
package com.module.module_lib_kotlin.utils

object OutPutUtil {
    /**
     * 隐藏手机号中间四位
     */
    fun getEncryptMobile(mobile: String?): String {
        // A null mobile is appended by StringBuilder as "null", which gives "null****null".
        // Otherwise the first three and last four characters are kept.
        return StringBuilder().append(mobile?.substring(0, 3)).append("****")
            .append(mobile?.substring(mobile.length - 4)).toString()
    }

    /**
     * 正则隐藏手机号
     */
    fun regexEncryptMobile(mobile: String?): String {
        var string = ""
        if (mobile != null) {
            // Each run of eleven digits has its middle four replaced, so 12345678901 becomes
            // 123****8901. Text with no such run is unchanged.
            string = mobile.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        }
        return string
    }

    /**
     * 正则隐藏邮箱地址
     */
    fun regexEncryptEmail(email: String?): String {
        var string = ""
        if (email != null) {
            // For a local part of three or more word characters, the first and last are kept, the
            // middle becomes ****, and everything from the @ onward is kept. Input that does not
            // match is returned unchanged.
            string = email.replace("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)".toRegex(), "$1****$3$4")
        }
        return string
    }

    fun getEncryptName(name: String?): String {
        if (name == null || name.isEmpty()) {
            return ""
        }
        var masked = ""
        val length = name.length - 1
        if (length > 0) {
            var i = 0
            while (i < length) {
                i++
                masked += "*"
            }
        }
        // "abc" becomes "**c", and a single character is returned unmasked.
        return masked + name.substring(name.length - 1)
    }
}
