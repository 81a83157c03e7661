/*
 * Carries out the update library's network calls on one shared OkHttpClient. asyncGet and
 * asyncPost build a request from url and params and both end in enqueueForText, which reads the
 * body as text and posts the result or error through mainHandler. download enqueues a call and
 * records it in downloads under its url, so cancelDownload can find it. It then streams the body
 * through save into a part file that is renamed once complete. downloads is the only mutable state
 * shared across threads, so it is a concurrent map.
 */
package com.yr.dkf.global

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.module.module_lib_kotlin.utils.LogUtil
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 版本更新的网络请求(OkHttp): version checks by GET or POST, and the apk download.
 *
 * @param isPostJson true: POST sends the params as a JSON body; false: as a form
 *
 * asyncGet/asyncPost answer on the main thread; download reports from OkHttp's worker thread
 * (UpdateManager moves those to the main thread itself).
 */
class OKHttpUpdateHttpService(private val isPostJson: Boolean) : IUpdateHttpService {

    /**
     * 20 s to connect and to write, 60 s between reads; the same limits apply to version checks
     * and downloads.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds one live call per url: starting a second download of the same url replaces and cancels
     * the first.
     */
    private val downloads = ConcurrentHashMap<String, Call>()

    override fun asyncGet(url: String, params: Map<String, Any?>?, callBack: IUpdateHttpService.Callback) {
        // HttpUrl.parse returns null for an unparsable url. That error is delivered at once on the
        // calling thread rather than posted.
        val httpUrl = HttpUrl.parse(url)
        if (httpUrl == null) {
            callBack.onError(IllegalArgumentException("bad url: $url"))
            return
        }
        val builder = httpUrl.newBuilder()
        // Null values are dropped and the rest are sent via toString, so {"version": 3, "channel":
        // null} adds only ?version=3.
        params?.forEach { (key, value) ->
            if (value != null) builder.addQueryParameter(key, value.toString())
        }
        val request = Request.Builder().url(builder.build()).get().build()
        enqueueForText(request, callBack)
    }

    override fun asyncPost(url: String, params: Map<String, Any?>?, callBack: IUpdateHttpService.Callback) {
        val body: RequestBody = if (isPostJson) {
            RequestBody.create(JSON, Gson().toJson(params ?: emptyMap<String, Any?>()))
        } else {
            val form = FormBody.Builder()
            params?.forEach { (key, value) ->
                if (value != null) form.add(key, value.toString())
            }
            form.build()
        }
        val request = try {
            // Request.Builder.url throws IllegalArgumentException for a url OkHttp cannot parse.
            // That error goes to the callback without any network call.
            Request.Builder().url(url).post(body).build()
        } catch (e: IllegalArgumentException) {
            callBack.onError(e)
            return
        }
        enqueueForText(request, callBack)
    }

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        val request = try {
            Request.Builder().url(url).get().build()
        } catch (e: IllegalArgumentException) {
            callback.onError(e)
            return
        }
        val call = okHttpClient.newCall(request)
        // put returns the call previously stored for this url, which is then cancelled. Its own
        // callbacks see isCanceled and report nothing.
        downloads.put(url, call)?.cancel()
        callback.onStart()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The two-argument remove drops the entry only if it still maps to this call, so a
                // newer download of the same url stays cancellable.
                downloads.remove(url, call)
                // A cancelled download is not an error for the caller.
                if (!call.isCanceled) callback.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // save runs on OkHttp's thread. A cancel during streaming makes it throw
                    // IOException, which the catch below keeps from the caller.
                    val file = save(response, File(path, fileName), callback)
                    downloads.remove(url, call)
                    callback.onSuccess(file)
                } catch (e: IOException) {
                    downloads.remove(url, call)
                    if (!call.isCanceled) callback.onError(e)
                } finally {
                    response.close()
                }
            }
        })
    }

    override fun cancelDownload(url: String) {
        // The entry is removed first, so the cancelled call's callbacks find nothing to remove; an
        // unknown url does nothing.
        downloads.remove(url)?.cancel()
    }

    /**
     * Writes the body to a part file next to target, renaming it once complete, and reports the
     * fraction done whenever it grows by at least 1%.
     */
    @Throws(IOException::class)
    private fun save(response: Response, target: File, callback: IUpdateHttpService.DownloadCallback): File {
        if (!response.isSuccessful) {
            throw IOException("download failed: HTTP ${response.code()}")
        }
        val body = response.body() ?: throw IOException("download failed: empty body")
        target.parentFile?.let { if (!it.isDirectory) it.mkdirs() }
        // FileOutputStream truncates an existing part file, so leftovers from an earlier attempt
        // are overwritten, not appended to. The target name appears only once the copy is whole.
        val part = File(target.parentFile, target.name + ".part")
        // contentLength is -1 when the server sends no length, and then no progress is reported
        // inside the loop.
        val total = body.contentLength()
        var written = 0L
        // Starting at -1 makes the first chunk always report. With total 1,000,000 and 8 KiB
        // reads: 8,192 bytes reports 0.0082, 16,384 is skipped (a gain of 0.0082), and 24,576
        // reports 0.0246.
        var reported = -1f
        body.byteStream().use { input ->
            FileOutputStream(part).use { output ->
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    written += read
                    if (total > 0) {
                        val progress = written.toFloat() / total
                        // written == total forces a final report of exactly 1.0 even when the last
                        // gain is under 1%.
                        if (progress - reported >= 0.01f || written == total) {
                            reported = progress
                            callback.onProgress(progress, total)
                        }
                    }
                }
                output.flush()
            }
        }
        // Without a known length, one report of 1.0 is sent, with the byte count in place of the
        // total.
        if (total <= 0) callback.onProgress(1f, written)
        if (target.exists() && !target.delete()) {
            throw IOException("cannot replace $target")
        }
        if (!part.renameTo(target)) {
            throw IOException("cannot write $target")
        }
        LogUtil.d("版本更新下载完成: $target")
        return target
    }

    private fun enqueueForText(request: Request, callBack: IUpdateHttpService.Callback) {
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callBack.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result: String? = try {
                    // A non-2xx status and a 2xx with no body both give null. Both are reported
                    // below as an HTTP error carrying the status code.
                    if (response.isSuccessful) response.body()?.string() else null
                } catch (e: IOException) {
                    mainHandler.post { callBack.onError(e) }
                    return
                } finally {
                    response.close()
                }
                if (result != null) {
                    mainHandler.post { callBack.onSuccess(result) }
                } else {
                    val error = IOException("HTTP ${response.code()}")
                    mainHandler.post { callBack.onError(error) }
                }
            }
        })
    }

    companion object {
        private val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")
    }
}
