/*
 * Turns a Retrofit response body into T, but only after the JSON envelope reports success. The
 * body is read once as a string and parsed as BaseResponse, and its code is compared with
 * ResponseCode.CODE_SUCCESS. Any other code is thrown as an ApiException with the code and msg.
 * Otherwise the text goes back through a reader into the type adapter.
 */
package com.module.module_lib_kotlin.http.convert

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.domain.ResponseCode
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import kotlin.text.Charsets
import okhttp3.MediaType
import okhttp3.ResponseBody
import retrofit2.Converter

class MyGsonResponseBodyConverter<T>(private var gson: Gson?,
                                     private var adapter: TypeAdapter<T>) : Converter<ResponseBody, T?> {

    override fun convert(value: ResponseBody): T? {

        // string() consumes the body, so the text is kept here and read again from memory below.
        val jsonValue = value.string()
        val baseResponse = gson?.fromJson(jsonValue, BaseResponse::class.java)
        if (baseResponse?.code != ResponseCode.CODE_SUCCESS) {
            value.close()
            throw ApiException(baseResponse?.code, baseResponse?.msg)
        }

        // An empty string "data" is replaced by null so the adapter does not fail on it
        val fianlValues = if (baseResponse?.data is String && "" == (baseResponse?.data as String)) {
            baseResponse?.data = null
            gson?.toJson(baseResponse)
        } else {
            jsonValue
        }

        val contentType: MediaType? = value.contentType()
        val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        val inputStream = ByteArrayInputStream(fianlValues!!.toByteArray(Charsets.UTF_8))
        val reader = InputStreamReader(inputStream, charset)
        val jsonReader = gson!!.newJsonReader(reader)
        try {

            return adapter.read(jsonReader)

        } finally {
            // The body is closed on both the error path and the success path.
            value.close()
        }

    }
}
