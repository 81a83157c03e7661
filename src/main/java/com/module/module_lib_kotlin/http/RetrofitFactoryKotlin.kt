package com.module.module_lib_kotlin.http

import com.module.module_lib_kotlin.BuildConfig
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 指定类型 <T>
 */
abstract class RetrofitFactoryKotlin<T> {
    private val time_out: Long = 15 // 没用了

    /**
     * Built on the first access and reused for the life of this factory. Kotlin's lazy
     * synchronizes that first access by default.
     */
    val apiService: T by lazy {
        //通过这个lazy就可以实现一个单例
        //这里的调用apiService，就是为我们持有了Retrofit的create方法创建并返回的ApiService对象
        val okhttpBuilder = OkHttpClient.Builder()
        okhttpBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okhttpBuilder.callTimeout(30, TimeUnit.SECONDS)
        okhttpBuilder.readTimeout(30, TimeUnit.SECONDS)
        okhttpBuilder.writeTimeout(30, TimeUnit.SECONDS)
        okhttpBuilder.cookieJar(object : CookieJar {
            // Cookies live only in memory, keyed by host. Each response replaces every stored
            // cookie for its host, and all of them are lost when the process ends.
            private val cookieStore = HashMap<String, List<Cookie>>()

            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                cookieStore.put(url.host(), cookies)
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                val cookies = cookieStore[url.host()]
                // Hosts with no stored cookies get an empty list, since a CookieJar must not
                // return null.
                return cookies ?: ArrayList()
            }
        })

        val interceptor = getLoginInterceptor()
        // A subclass may return its own interceptor. Returning null falls back to
        // LoginInterceptor.
        okhttpBuilder.addInterceptor(interceptor ?: LoginInterceptor())
        // Added after the login interceptor, so the logged requests already carry the added
        // headers.
        if (BuildConfig.BUILD_TYPE == "debug") {
            okhttpBuilder.addInterceptor(loggingInterceptor())
        }

        val okHttpClient = okhttpBuilder.build()
        // Retrofit rejects a base URL whose path does not end in "/".
        val retrofit = Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//使用RxJava作为回调适配器
            .client(okHttpClient)
            .build()
        // getApiService_2 must return an interface type, or Retrofit's create throws.
        retrofit.create(getApiService_2())
    }

    // 获取登录拦截器
    abstract fun getLoginInterceptor(): Interceptor?

    // 获取base url
    abstract fun getBaseUrl(): String

    fun getService(): T {
        return apiService
    }

    // 获取api接口类
    abstract fun getApiService_2(): Class<T>

}
