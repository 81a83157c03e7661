/*
 * Compresses a local image and uploads it as a multipart part named "file", then reports the
 * result to a listener. Each of the three methods builds the same RxJava chain. First Luban
 * compresses the path on an IO thread. The first compressed file is then wrapped as a multipart
 * body and sent through RetrofitFactory.apiService.uploadImg. The response is handled on the
 * Android main thread, where a code equal to ResponseCode.CODE_SUCCESS goes to uploadSuccess, and
 * any other code, exception or stream error goes to uploadFailure. Every chain's Disposable is
 * handed to the listener's onSubscribe so that the caller can cancel it.
 */
package com.yr.dkf.http

import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.domain.ResponseCode
import com.module.module_lib_kotlin.http.ProgressRequestBody
import com.module.module_lib_kotlin.utils.ContextUtil
import com.module.module_lib_kotlin.utils.LogUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.zibin.luban.Luban
import java.io.File

/**
 * Holds no mutable state; each call builds and subscribes its own chain.
 */
object UploadFile {
    const val TAG = "UploadFile"
    /**
     * Content type of every file body, both in prepareFilePart and in uploadFile's
     * progress-wrapped body.
     */
    private const val MULTIPART_FORM_DATA = "multipart/form-data"

    /**
     * Listener for upload; uploadSuccess receives only the server's result bean and nothing that
     * identifies the uploaded file.
     */
    interface OnUploadFileListener {
        fun uploadSuccess(fileUrl: UploadImgResultBean?)
        fun uploadFailure(errorMsg: String?, errorCode: String?)
        /**
         * Receives the chain's Disposable; disposing it cancels the pending compression or request
         * and stops further callbacks.
         */
        fun onSubscribe(d: Disposable)
    }

    /**
     * Listener for uploadWithLuban and uploadFile; uploadSuccess also gets the caller's original
     * path, so results of several uploads can be matched to their inputs.
     */
    interface OnUploadFileListenerNew {
        fun uploadSuccess(filePath: String, fileUrl: UploadImgResultBean?)
        fun uploadFailure(errorMsg: String?, errorCode: String?)
        fun onSubscribe(d: Disposable)
    }

    /**
     * Builds a part named partName whose filename is the file's own name, e.g. /cache/a.jpg with
     * partName "file" gives field file with filename a.jpg.
     */
    fun prepareFilePart(file: File, partName: String): MultipartBody.Part {
        val requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file)
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    fun upload(filePath: String, listener: OnUploadFileListener?) {
        prepareFilePart(File(filePath), "file")
        // just emits the path once on subscription; subscribeOn moves subscription to an IO thread
        // and the first observeOn keeps the compression in map off the caller's thread.
        Flowable.just(filePath)
            .observeOn(Schedulers.io())
            .map { filePath ->
                val imgList = Luban.with(ContextUtil.context).ignoreBy(100)
                    .setFocusAlpha(true)
                    .setTargetDir(ContextUtil.context?.cacheDir?.path)
                    .load(filePath).get()
                // Luban's get() compresses synchronously and the first file is kept. ignoreBy(100)
                // leaves images under 100 KB uncompressed, and setFocusAlpha(true) keeps
                // transparency. A null or empty list yields null here, which RxJava 2 rejects from
                // map, so the stream ends in onError.
                if (imgList != null && imgList.size > 0) imgList[0] else null
            }
            .subscribeOn(Schedulers.io())
            .flatMap { file: File? ->
                val body = prepareFilePart(file!!, "file")
                // flatMap swaps the file for the upload Flowable, whose BaseResponse is what
                // onNext receives.
                RetrofitFactory.apiService
                    .uploadImg(body)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<BaseResponse<UploadImgResultBean>>() {
                // A null bean triggers no callback. An exception thrown anywhere here, even from
                // the listener's own uploadSuccess, is caught and reported through uploadFailure
                // with ResponseCode.NOT_TRUE_OVER, so one response can reach both callbacks.
                override fun onNext(bean: BaseResponse<UploadImgResultBean>?) {
                    try {
                        if (null != bean) {
                            if (bean.code == ResponseCode.CODE_SUCCESS) {
                                if (null != listener) {
                                    listener.uploadSuccess(bean.data)
                                }
                            } else {
                                if (null != listener) {
                                    listener.uploadFailure(bean.msg, bean.code)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogUtil.e("出错1=" + e)
                        e.printStackTrace()
                        if (null != listener) {
                            listener.uploadFailure(
                                e.toString(),
                                ResponseCode.NOT_TRUE_OVER
                            )
                        }
                    }
                }

                // Reached by compression errors, the null-file case and network or parsing
                // failures; the message passed on is the Throwable's toString().
                override fun onError(t: Throwable?) {
                    LogUtil.e("出错2=" + t?.toString())
                    t?.printStackTrace()
                    if (null != listener) {
                        listener.uploadFailure(
                            t.toString(),
                            ResponseCode.NOT_TRUE_OVER
                        )
                    }
                }

                // The single response has already been reported from onNext or onError.
                override fun onComplete() {}
            })?.also {
                // subscribeWith returns the subscriber itself, so this always runs, after the
                // chain has started.
                listener?.onSubscribe(
                    it
                )
            }
    }

    /**
     * Same chain as upload; only the success callback differs.
     */
    fun uploadWithLuban(filePath: String, listener: OnUploadFileListenerNew?) {
        prepareFilePart(File(filePath), "file")
        Flowable.just(filePath)
            .observeOn(Schedulers.io())
            .map { filePath ->
                val imgList = Luban.with(ContextUtil.context).ignoreBy(100)
                    .setFocusAlpha(true)
                    .setTargetDir(ContextUtil.context?.cacheDir?.path)
                    .load(filePath).get()
                // As in upload, only the first compressed file is used, and an empty result ends
                // in onError.
                if (imgList != null && imgList.size > 0) imgList[0] else null
            }
            .subscribeOn(Schedulers.io())
            .flatMap { file: File? ->
                val body = prepareFilePart(file!!, "file")
                RetrofitFactory.apiService
                    .uploadImg(body)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<BaseResponse<UploadImgResultBean>>() {
                override fun onNext(bean: BaseResponse<UploadImgResultBean>?) {
                    try {
                        if (null != bean) {
                            if (bean.code == ResponseCode.CODE_SUCCESS) {
                                if (null != listener) {
                                    // filePath is the method parameter, the original uncompressed
                                    // path, because the map lambda's parameter of the same name is
                                    // out of scope here.
                                    listener.uploadSuccess(filePath, bean.data)
                                }
                            } else {
                                if (null != listener) {
                                    listener.uploadFailure(bean.msg, bean.code)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogUtil.e("出错1=" + e)
                        e.printStackTrace()
                        if (null != listener) {
                            listener.uploadFailure(
                                e.toString(),
                                ResponseCode.NOT_TRUE_OVER
                            )
                        }
                    }
                }

                override fun onError(t: Throwable?) {
                    LogUtil.e("出错2=" + t?.toString())
                    t?.printStackTrace()
                    if (null != listener) {
                        listener.uploadFailure(
                            t.toString(),
                            ResponseCode.NOT_TRUE_OVER
                        )
                    }
                }

                override fun onComplete() {}
            })?.also {
                listener?.onSubscribe(
                    it
                )
            }
    }

    //带进度的调用上传接口
    fun uploadFile(
        filePath: String,
        listener: OnUploadFileListenerNew?,
        progressListener: ProgressRequestBody.Listener?
    ) {
        // Same compression and result handling as uploadWithLuban; only the request body differs,
        // adding upload progress reporting.
        Flowable.just(filePath)
            .observeOn(Schedulers.io())
            .map { filePath ->
                val imgList = Luban.with(ContextUtil.context).ignoreBy(100)
                    .setFocusAlpha(true)
                    .setTargetDir(ContextUtil.context?.cacheDir?.path)
                    .load(filePath).get()
                if (imgList != null && imgList.size > 0) imgList[0] else null
            }
            .subscribeOn(Schedulers.io())
            .flatMap { file ->
                val requestBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file!!)
                // progressListener is passed through unchanged, including when it is null.
                val requestBodyFile =
                    ProgressRequestBody(requestBody, progressListener)
                // Field name "file" and the compressed file's name match what prepareFilePart
                // produces for the other two methods.
                val body = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    requestBodyFile
                )
                RetrofitFactory.apiService
                    .uploadImg(body)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<BaseResponse<UploadImgResultBean>>() {
                override fun onNext(bean: BaseResponse<UploadImgResultBean>?) {
                    try {
                        if (null != bean) {
                            if (bean.code == ResponseCode.CODE_SUCCESS) {
                                if (null != listener) {
                                    // As in uploadWithLuban, success reports the caller's original
                                    // filePath.
                                    listener.uploadSuccess(filePath, bean.data)
                                }
                            } else {
                                if (null != listener) {
                                    listener.uploadFailure(bean.msg, bean.code)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogUtil.e("出错1=" + e)
                        e.printStackTrace()
                        if (null != listener) {
                            listener.uploadFailure(
                                e.toString(),
                                ResponseCode.NOT_TRUE_OVER
                            )
                        }
                    }
                }

                override fun onError(t: Throwable?) {
                    LogUtil.e("出错2=" + t?.toString())
                    t?.printStackTrace()
                    if (null != listener) {
                        listener.uploadFailure(
                            t.toString(),
                            ResponseCode.NOT_TRUE_OVER
                        )
                    }
                }

                override fun onComplete() {}
            })?.also {
                listener?.onSubscribe(
                    it
                )
            }
    }
}
