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
        val request2 = request.newBuilder()
        val requestUrl = request.url()
        var requestUrlstr = request.url().toString() //实际地址
        LogUtil.e("requestUrl=$requestUrl")
        LogUtil.e("requestUrlstr=$requestUrlstr")
        val builder = request.headers().newBuilder()
        if (!UserDataUtil.isInvalidToken()) {
            builder.add("token", UserDataUtil.token()!!)
        }
        builder.add("Content-Type", "application/x-www-form-urlencoded")

        request2.headers(builder.build())


        return chain.proceed(request2.build())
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
        var invitationCode = string
        if (isChinese(invitationCode)) {
            invitationCode = stringToUnicode(invitationCode)
            invitationCode = invitationCode ?: ""
        }
        return invitationCode
    }

    private fun isChinese(string: Char): Boolean {
        return string.toInt() in 0x4e00..0x9fa5
    }

}
