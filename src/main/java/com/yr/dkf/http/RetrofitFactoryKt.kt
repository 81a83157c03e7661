/*
 * Subscribes to a Retrofit Observable of BaseResponse and routes each outcome to one of three
 * callbacks. Work is subscribed on the io scheduler and observed on the Android main thread, so
 * the callbacks run on the main thread, and the optional model receives the Disposable to manage.
 * onNext sorts replies by code. Success goes to onSuccess. Token errors log the user out and post
 * EventLoginOutResponseCode before calling onFailed. Other codes go to onErrors when data is
 * present and to onFailed otherwise. onError maps transport and HTTP failures to ResponseCode
 * values and onException messages.
 */
@file:JvmName("RetrofitFactoryKt")

package com.yr.dkf.http

import com.google.gson.JsonParseException
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.domain.EventLoginOutResponseCode
import com.module.module_lib_kotlin.domain.ResponseCode
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.http.convert.ApiException
import com.module.module_lib_kotlin.http.onException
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
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import retrofit2.HttpException

//统一订阅：成功回调onSuccess，失败且data不为空回调onErrors，其余回调onFailed
fun <T> Observable<T>.mSubscribes(
    model: IModel? = null,
    onSuccess: (t: T) -> Unit,
    onErrors: ((t: T) -> Unit),
    onFailed: (code: String, msg: String) -> Unit
) {
    this
        .subscribeOn(Schedulers.io())//线程
        .observeOn(AndroidSchedulers.mainThread())//线程
        .subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                model?.addDisposable(d)//交给model管理rxjava生命周期
            }

            override fun onNext(t: T) {
                // T must be a BaseResponse. This cast sits outside the try, so an item of another
                // type is not turned into an onFailed call.
                val baseResponse = t as BaseResponse<*>
                try {
                    if (baseResponse.code == ResponseCode.CODE_SUCCESS) {
                        onSuccess.invoke(t!!)
                    } else if (baseResponse.code == ResponseCode.CODE_TOKEN_LOCKING || baseResponse.code == ResponseCode.CODE_TOKEN_INVALID) {//token被锁定或失效，退出登录
                        // loginOut runs only while a token is still held, but the event is posted
                        // every time.
                        if (!UserDataUtil.isInvalidToken()) {
                            UserDataUtil.loginOut()
                        }
                        EventBus.getDefault().post(EventLoginOutResponseCode())
                        onFailed(baseResponse.code.orEmpty(),onException(baseResponse.code.orEmpty(),baseResponse.msg))
                    } else if (baseResponse.data == null) {
                        onFailed(baseResponse.code.orEmpty(),onException(baseResponse.code.orEmpty(),baseResponse.msg))
                    } else {
                        onErrors.invoke(t!!)
                    }
                }catch (e : Exception){
                    LogUtil.e("出错1="+e)
                    e.printStackTrace()
                    onFailed(ResponseCode.NOT_TRUE_OVER, e.toString())
                }


            }

            override fun onError(e: Throwable) {
                LogUtil.e("出错2="+e)
                if (e is HttpException) {
                    var body = e.response()!!.errorBody()
                    try {
                        val code = e.code()
                        val parseJsonToBean = JsonUtil.parseJsonToBean(body!!.string(), BaseResponse::class.java)
                        // The match is on exact message text. Here onFailed runs before the logout
                        // and the event, which is the reverse of the token branch in onNext.
                        if(parseJsonToBean?.msg == "Token失效,请重新登录!" || parseJsonToBean?.msg == "用户未登录，请先登录"  ){
                            onFailed(code.toString(), onException(code.toString(),"登录已失效"))
                            if (!UserDataUtil.isInvalidToken()) {
                                UserDataUtil.loginOut()
                            }
                            EventBus.getDefault().post(EventLoginOutResponseCode())
                        }else{
                            // Reports the HTTP status, for example "500", with the server's msg. A
                            // null parse result throws and lands in the catch below.
                            onFailed(e.code().toString(), onException(e.code().toString(),parseJsonToBean!!.msg))
                        }
                    }catch (e : Exception){
                        e.printStackTrace()
                        // An empty or unparsable error body is reported as BAD_NETWORK rather than
                        // as the HTTP status.
                        onFailed(ResponseCode.BAD_NETWORK, onException(ResponseCode.BAD_NETWORK,""))
                    }
                } else if (e is ConnectException || e is UnknownHostException) { //连接错误
                    onFailed(ResponseCode.CONNECT_ERROR, onException(ResponseCode.CONNECT_ERROR,""))
                } else if (e is InterruptedIOException) { //连接超时
                    onFailed(ResponseCode.CONNECT_TIMEOUT, onException(ResponseCode.CONNECT_TIMEOUT,""))
                } else if (e is JsonParseException || e is JSONException || e is ParseException) { //解析错误
                    onFailed(ResponseCode.PARSE_ERROR, onException(ResponseCode.PARSE_ERROR,""))
                    e.printStackTrace()
                }else if (e is ApiException) { //接口返回错误
                    onFailed(e.errorCode, onException(e.errorCode,e.message))
                } else {
                    onFailed(ResponseCode.NOT_TRUE_OVER, e.toString())
                }

            }

            // Has nothing to do, because every result has already been delivered through onNext or
            // onError.
            override fun onComplete() {
            }

        })

}
