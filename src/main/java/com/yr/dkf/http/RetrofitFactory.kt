package com.yr.dkf.http

import com.module.module_lib_kotlin.http.RetrofitFactoryKotlin
import okhttp3.Interceptor

object RetrofitFactory : RetrofitFactoryKotlin<ApiService>() {

    override fun getApiServiceClass(): Class<ApiService> {
        return ApiService::class.java
    }

    override fun getBaseUrl(): String {
        // The system property "dkf.server.url" points the app at another server (the replacement in stubs/server)
        return System.getProperty("dkf.server.url") ?: "http://service.example/mobile/"   //正式
    }


    override fun getLoginInterceptor(): Interceptor {
        return MyLoginInterceptor()
    }

}
