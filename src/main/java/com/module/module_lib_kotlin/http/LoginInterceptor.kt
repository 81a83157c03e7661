/*
 * Adds a JSON Content-Type header to every outgoing request and, when the stored token is valid
 * and the URL is outside "/api/no/", an Authorization header carrying that token.
 */
package com.module.module_lib_kotlin.http

import com.module.module_lib_kotlin.utils.LogUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class LoginInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val builder = request.newBuilder()
        val requestUrl = request.url()

        LogUtil.e("requestUrl=$requestUrl")
        LogUtil.e("requestUrlstr=$requestUrl")

        val headersBuilder = request.headers().newBuilder()
        // Header add appends rather than replaces, so any Content-Type already on the request
        // stays alongside this one.
        headersBuilder.add("Content-Type", "application/json;charset=UTF-8")

        // token有效且不是/api/no/接口时才带上token
        if (!UserDataUtil.isInvalidToken() && !requestUrl.toString().contains("/api/no/")) {
            // A null token adds no header even when the token check passes.
            val token = UserDataUtil.token()
            token?.let {
                headersBuilder.add("Authorization", it)
                LogUtil.e("Authorization=***")
            }
        }

        builder.headers(headersBuilder.build())
        return chain.proceed(builder.build())
    }
}
