package com.module.module_lib_kotlin.http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink

/**
 * 带上传进度的请求体: wraps another body and reports the bytes handed to the connection so far,
 * one report per chunk. Callbacks come on the thread that writes the request (an OkHttp worker
 * thread).
 */
class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val listener: Listener?
) : RequestBody() {

    interface Listener {
        /**
         * @param bytesWritten 已上传的字节数
         * @param contentLength 总字节数, -1 表示未知
         */
        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        // The wrapped body is written to memory first, then passed on in chunks so each chunk can
        // be counted.
        val body = Buffer()
        requestBody.writeTo(body)
        val total = contentLength()
        val chunk = Buffer()
        var bytesWritten = 0L
        while (true) {
            val read = body.read(chunk, SEGMENT)
            if (read == -1L) break
            sink.write(chunk, read)
            bytesWritten += read
            listener?.onRequestProgress(bytesWritten, total)
        }
        sink.flush()
    }

    companion object {
        private const val SEGMENT = 8192L
    }
}
