/*
 * Rewrites every request before it is sent. It logs the URL twice, copies the request's headers,
 * adds a token header when UserDataUtil holds a usable token, appends a form Content-Type header,
 * and then passes the rebuilt request on through the chain.
 */
package com.yr.dkf.http

import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.utils.LogUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class MyLoginInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val requestUrl = request.url()
        var requestUrlstr = request.url().toString() //实际地址
        LogUtil.e("requestUrl=$requestUrl")
        LogUtil.e("requestUrlstr=$requestUrlstr")
        val builder = request.headers().newBuilder()
        // When isInvalidToken() is true, the request goes out with no token header at all.
        if (!UserDataUtil.isInvalidToken()) {
            builder.add("token", UserDataUtil.token()!!)
        }
        // add appends rather than replaces, so a request that already has a Content-Type header
        // ends up with two.
        builder.add("Content-Type", "application/x-www-form-urlencoded")

        requestBuilder.headers(builder.build())


        return chain.proceed(requestBuilder.build())
    }

    fun isChinese(str: String?): Boolean {
        if (str == null) return false
        for (c in str.toCharArray()) {
            if (isChinese(c)) return true
        }
        return false
    }

    fun stringToUnicode(string: String): String {
        val retrunStr = StringBuilder()
        for (aChar in string.toCharArray()) {
            retrunStr.append("\\u").append(Integer.toHexString(aChar.code))
        }
        return retrunStr.toString()
    }

    private fun checkChinese(string: String): String {
        var result = string
        if (isChinese(result)) {
            result = stringToUnicode(result)
        }
        return result
    }

    private fun isChinese(c: Char): Boolean {
        return c.toInt() in 0x4e00..0x9fa5
    }

}
