/*
 * Builds a Retrofit service for a subclass-chosen interface and base URL, and maps RxJava results
 * into success or failure callbacks. The first access to apiService creates one OkHttp client with
 * timeouts, an in-memory cookie jar, a login interceptor and, in debug builds, a logging
 * interceptor. The mSubscribe extensions run a request on the IO scheduler and deliver results on
 * the main thread. They treat every emitted item as a BaseResponse and split it by its code. On a
 * token error they log the user out and post an EventLoginOutResponseCode. Transport and parse
 * errors are turned into a code plus a message produced by onException.
 */
package com.module.module_lib_kotlin.http

import com.google.gson.JsonParseException
import com.module.module_lib_kotlin.BuildConfig
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.domain.EventLoginOutResponseCode
import com.module.module_lib_kotlin.domain.ResponseCode
import com.module.module_lib_kotlin.http.convert.ApiException
import com.module.module_lib_kotlin.mvp.IModel
import com.module.module_lib_kotlin.utils.JsonUtil
import com.module.module_lib_kotlin.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 指定类型 <T>
 */
abstract class RetrofitFactoryKotlin<T> {
    private val time_out: Long = 15 // 没用了

    /**
     * lazy builds the client and service once per factory instance on first access; later reads of
     * apiService or getService return that same object.
     */
    val apiService: T by lazy {
        //通过这个lazy就可以实现一个单例
        //这里的调用apiService，就是为我们持有了Retrofit的create方法创建并返回的ApiService对象
        val okhttpBuilder = OkHttpClient.Builder()
        okhttpBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okhttpBuilder.callTimeout(30, TimeUnit.SECONDS)
        okhttpBuilder.readTimeout(30, TimeUnit.SECONDS)
        okhttpBuilder.writeTimeout(30, TimeUnit.SECONDS)
        // Cookies are kept in memory per host only, and each response's list replaces whatever
        // that host had before; a host with nothing stored gets an empty list.
        okhttpBuilder.cookieJar(object : CookieJar {
            private val cookieStore = HashMap<String, List<Cookie>>()

            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                cookieStore.put(url.host(), cookies)
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                val cookies = cookieStore[url.host()]
                return cookies ?: ArrayList()
            }
        })

        val interceptor = getLoginInterceptor()
        // A subclass returning null gets the default LoginInterceptor, so every client carries
        // some interceptor that adds the headers.
        okhttpBuilder.addInterceptor(interceptor ?: LoginInterceptor())
        // Compares against the library module's own build type, not the app's.
        if (BuildConfig.BUILD_TYPE == "debug") {
            okhttpBuilder.addInterceptor(loggingInterceptor())
        }

        val okHttpClient = okhttpBuilder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//使用RxJava作为回调适配器
            .client(okHttpClient)
            .build()
        // getApiServiceClass must return an interface type, or Retrofit's create throws.
        retrofit.create(getApiServiceClass())
    }

    // 获取登录拦截器
    abstract fun getLoginInterceptor(): Interceptor?

    // 获取base url
    abstract fun getBaseUrl(): String

    /**
     * Goes through the lazy delegate, so the first call here may build the whole client.
     */
    fun getService(): T {
        return apiService
    }

    // 获取api接口类
    abstract fun getApiServiceClass(): Class<T>

}

/**
 * @Description: kotlin扩展工具
 */

fun loggingInterceptor(): HttpLoggingInterceptor {
    // Messages are sent to LogUtil under the "Http" tag.
    val interceptor =
        HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                LogUtil.e("Http", message)
            }
        })
    interceptor.level = HttpLoggingInterceptor.Level.NONE
    return interceptor
}


/**
 * 请求的的观察者 扩展函数
 */
fun <T> Observable<T>.mSubscribe(
    iModel: IModel? = null,
    onStart: (Disposable) -> Unit,
    onSuccess: (T) -> Unit,
    onFailed: (String, String) -> Unit
) {
    // The callbacks below therefore run on the Android main thread.
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                onStart(d)
                iModel?.addDisposable(d)
            }

            override fun onNext(t: T) {
                // The cast sits outside the try, so T must be a BaseResponse type.
                val response = t as BaseResponse<Any>
                try {
                    if (response.code == ResponseCode.CODE_SUCCESS) {
                        // 请求成功
                        onSuccess(t)
                    } else {
                        // loginOut runs only while the stored token is still seen as valid, so a
                        // burst of token errors logs out once; the event is still posted on each
                        // one.
                        if (response.code == ResponseCode.CODE_TOKEN_LOCKING ||
                            response.code == ResponseCode.CODE_TOKEN_INVALID
                        ) {
                            // 账号异常或token已经失效 重新登录
                            if (!UserDataUtil.isInvalidToken())
                                UserDataUtil.loginOut()

                            // 发布事件
                            EventBus.getDefault().post(EventLoginOutResponseCode())
                        }
                        // 业务错误
                        onFailed(
                            response.code.orEmpty(),
                            onException(response.code.orEmpty(), response.msg)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An exception thrown inside onSuccess or onFailed also lands here, reported
                    // under CODE_ERROR.
                    onFailed(ResponseCode.CODE_ERROR, e.toString())
                }
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                if (e is HttpException) {   //   HTTP错误
                    // The HTTP status becomes the code, and the message comes from the parsed
                    // error body: a 500 whose body has msg "x" calls onFailed("500", "x").
                    val response: Response<*> = e.response()!!
                    val body = response.errorBody()
                    try {
                        val code = e.code()
                        val errorResponse = JsonUtil.parseJsonToBean(
                            body!!.string(),
                            BaseResponse::class.java
                        )
                        onFailed(
                            code.toString(),
                            onException(code.toString(), errorResponse!!.msg)
                        )
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Any failure while reading or parsing the error body is reported as
                        // BAD_NETWORK.
                        onFailed(
                            ResponseCode.BAD_NETWORK,
                            onException(
                                ResponseCode.BAD_NETWORK, ""
                            )
                        )
                    }
                } else if (e is ConnectException
                    || e is UnknownHostException
                ) {   //   连接错误
                    // The message argument here is empty because onException swaps in a fixed text
                    // for these codes.
                    onFailed(
                        ResponseCode.CONNECT_ERROR,
                        onException(ResponseCode.CONNECT_ERROR, "")
                    )
                } else if (e is InterruptedIOException) {   //  连接超时
                    onFailed(
                        ResponseCode.CONNECT_TIMEOUT,
                        onException(
                            ResponseCode.CONNECT_TIMEOUT, ""
                        )
                    )
                } else if (e is JsonParseException
                    || e is JSONException
                    || e is ParseException
                ) {   //  解析错误
                    onFailed(
                        ResponseCode.PARSE_ERROR,
                        onException(ResponseCode.PARSE_ERROR, "")
                    )
                    e.printStackTrace()
                } else if (e is ApiException) {
                    // ApiException keeps its own code; onException keeps its message unless the
                    // code is one of the four mapped ones.
                    onFailed(e.errorCode, onException(e.errorCode, e.message))
                } else {
                    // Anything unmatched is passed on with the exception's text and no onException
                    // mapping.
                    onFailed(ResponseCode.NOT_TRUE_OVER, e.toString())
                }
            }
        })
}

/**
 * 请求的的观察者 扩展函数
 */
fun <T> Observable<T>.mSubscribe(
    iModel: IModel? = null,
    onSuccess: (T) -> Unit,
    onFailed: (String, String) -> Unit
) {
    // Same flow as above without the onStart callback, except that an exception inside onNext is
    // reported as NOT_TRUE_OVER.
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                iModel?.addDisposable(d)
            }

            override fun onNext(t: T) {
                val response = t as BaseResponse<Any>
                try {
                    if (response.code == ResponseCode.CODE_SUCCESS) {
                        onSuccess(t)
                    } else {
                        if (response.code == ResponseCode.CODE_TOKEN_LOCKING ||
                            response.code == ResponseCode.CODE_TOKEN_INVALID
                        ) {
                            // 账号异常或token已经失效 重新登录
                            if (!UserDataUtil.isInvalidToken())
                                UserDataUtil.loginOut()

                            // 发布事件
                            EventBus.getDefault().post(EventLoginOutResponseCode())
                        }
                        onFailed(
                            response.code.orEmpty(),
                            onException(response.code.orEmpty(), response.msg)
                        )
                    }
                } catch (e: Exception) {
                    LogUtil.e("出错1=" + e)
                    e.printStackTrace()
                    onFailed(ResponseCode.NOT_TRUE_OVER, e.toString())
                }
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                LogUtil.e("出错2=" + e)
                if (e is HttpException) {   //   HTTP错误
                    val response: Response<*> = e.response()!!
                    val body = response.errorBody()
                    try {
                        val code = e.code()
                        val errorResponse = JsonUtil.parseJsonToBean(
                            body!!.string(),
                            BaseResponse::class.java
                        )
                        // A non-2xx error body whose msg matches either fixed login-expired text
                        // is reported with a replacement message, and it triggers the same logout
                        // and event as a token error code.
                        if (errorResponse?.msg == "Token失效,请重新登录!" || errorResponse?.msg == "用户未登录，请先登录") {
                            onFailed(
                                code.toString(),
                                onException(code.toString(), "登录已失效")
                            )
                            if (!UserDataUtil.isInvalidToken())
                                UserDataUtil.loginOut()

                            // 发布事件
                            EventBus.getDefault().post(EventLoginOutResponseCode())
                        } else {
                            onFailed(
                                code.toString(),
                                onException(code.toString(), errorResponse!!.msg)
                            )
                        }

                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        onFailed(
                            ResponseCode.BAD_NETWORK,
                            onException(
                                ResponseCode.BAD_NETWORK, ""
                            )
                        )
                    }
                } else if (e is ConnectException
                    || e is UnknownHostException
                ) {   //   连接错误
                    onFailed(
                        ResponseCode.CONNECT_ERROR,
                        onException(ResponseCode.CONNECT_ERROR, "")
                    )
                } else if (e is InterruptedIOException) {   //  连接超时
                    onFailed(
                        ResponseCode.CONNECT_TIMEOUT,
                        onException(
                            ResponseCode.CONNECT_TIMEOUT, ""
                        )
                    )
                } else if (e is JsonParseException
                    || e is JSONException
                    || e is ParseException
                ) {   //  解析错误
                    onFailed(
                        ResponseCode.PARSE_ERROR,
                        onException(ResponseCode.PARSE_ERROR, "")
                    )
                    e.printStackTrace()
                } else if (e is ApiException) {
                    onFailed(e.errorCode, onException(e.errorCode, e.message))
                } else {
                    onFailed(ResponseCode.NOT_TRUE_OVER, e.toString())
                }
            }
        })
}

/**
 * Four transport codes get a fixed text whatever message was passed; any other code returns the
 * message it was given. For example, a CONNECT_TIMEOUT with an empty message gets the timeout
 * text, while code "401" with message "m" returns "m".
 */
fun onException(code: String, message: String?): String {
    var message: String? = message
    if (code == ResponseCode.CONNECT_ERROR) {
        message = "连接错误"
    } else if (code == ResponseCode.CONNECT_TIMEOUT) {
        message = "连接超时"
    } else if (code == ResponseCode.BAD_NETWORK) {
        message = "网络超时"
    } else if (code == ResponseCode.PARSE_ERROR) {
        message = "数据解析失败"
    } else {
        message!!
    }
    return message!!
}
