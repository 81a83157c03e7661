/*
 * Exercises the library's HTTP layer against the shared server: the login interceptor's headers,
 * the envelope converter with mSubscribe's error routing, the WeChat registration body, and the
 * image upload with progress. Requests go through bare OkHttp clients built in the test, through a
 * Retrofit instance wired with EnvelopeConverters, or through the app's RetrofitFactory. Login
 * state is the token in SpUtil on the client side and the server's data on the other. The server
 * side is reset before each test, so a test that needs a user registers one or issues a token for
 * a known phone first.
 */
package com.yr.dkf.lib

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.domain.ResponseCode
import com.module.module_lib_kotlin.http.LoginInterceptor
import com.module.module_lib_kotlin.http.ProgressRequestBody
import com.module.module_lib_kotlin.http.SpUtil
import com.module.module_lib_kotlin.http.UserInfoBean
import com.module.module_lib_kotlin.http.WxRequestBody
import com.module.module_lib_kotlin.http.WxUserInfo
import com.module.module_lib_kotlin.http.convert.ApiException
import com.module.module_lib_kotlin.http.convert.MyGsonResponseBodyConverter
import com.module.module_lib_kotlin.http.mSubscribe
import com.yr.dkf.http.ApiService
import com.yr.dkf.http.RetrofitFactory
import com.yr.dkf.http.UploadFile
import com.yr.dkf.http.UploadImgResultBean
import com.yr.dkf.stub.host.HostRunner
import com.yr.dkf.stub.server.SharedServer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File
import java.lang.reflect.Type
import java.net.URL

@RunWith(HostRunner::class)
class LibHttpTest {
    /**
     * A getter rather than a stored value, so every use asks SharedServer.get() afresh.
     */
    private val server get() = SharedServer.get()

    @Before
    fun reset() = server.reset()

    @Test
    fun loginInterceptorSendsTheTokenExceptOnOpenPaths() {
        val seen = mutableListOf<Request>()
        // LoginInterceptor runs as an application interceptor; the network interceptor after it
        // records each request as actually sent, with the headers the first one added.
        val client = OkHttpClient.Builder().addInterceptor(LoginInterceptor())
            .addNetworkInterceptor { chain -> seen += chain.request(); chain.proceed(chain.request()) }.build()
        // Executes synchronously and closes the response at once, so no connection stays held
        // between calls.
        fun call(path: String) = client.newCall(Request.Builder().url(server.rootUrl() + path).build()).execute().close()
        call("mobile/v1/version")
        SpUtil.putToken("token-1")
        call("mobile/v1/version")
        call("api/no/v1/version")
        // The order matters: the first call runs before any token is saved, so it has no
        // Authorization header; after putToken the mobile path carries the token, and the api/no
        // path is sent without one, giving null, token-1, null.
        assertEquals(listOf(null, "token-1", null), seen.map { it.header("Authorization") })
        // Every request carries the JSON content type, whether or not a token was added.
        assertTrue(seen.all { "application/json;charset=UTF-8" in it.headers("Content-Type") })
    }

    /** How a caller puts the library's converter into Retrofit. */
    private class EnvelopeConverters(private val gson: Gson) : Converter.Factory() {
        /**
         * Retrofit asks the factory once for each return type; that type's adapter is cast to
         * TypeAdapter<Any> so one factory serves every method of ApiService.
         */
        @Suppress("UNCHECKED_CAST")
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
            MyGsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>)
    }

    @Test
    fun envelopeConverterTurnsRefusedEnvelopesIntoApiExceptionsForTheSubscriber() {
        // ApiService's relative paths resolve against the server's baseUrl, and the RxJava2
        // adapter makes the methods return observables that mSubscribe can consume.
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(EnvelopeConverters(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService::class.java)
        var version: String? = null
        val failures = mutableListOf<Pair<String, String>>()
        // The success block receives the parsed envelope, and the failure block receives the code
        // and message as strings.
        api.version().mSubscribe(null, { version = it.data?.version?.version }) { code, msg -> failures += code to msg }
        // No token is saved, so this call comes back refused and has to land in the failure block;
        // reaching the success block fails the test.
        api.getAlipayInfo().mSubscribe(null, { fail("refused without login") }) { code, msg -> failures += code to msg }
        // Both calls complete asynchronously, so the wait ends only when each has reported.
        HostRunner.waitUntil { version != null && failures.isNotEmpty() }
        assertEquals("1.3.0", version)
        // The refusal arrives as code 1103, and the only requirement on its message is that it is
        // not empty.
        assertEquals("1103", failures.single().first)
        assertTrue(failures.single().second.isNotEmpty())

        val gson = Gson()
        val converter = MyGsonResponseBodyConverter(gson, gson.getAdapter(object : TypeToken<BaseResponse<UserInfoBean>>() {}))
        fun body(json: String) = ResponseBody.create(MediaType.parse("application/json"), json)
        // An empty string where the data object belongs is read as null data instead of failing
        // the parse.
        assertNull(converter.convert(body("{\"code\":\"0\",\"msg\":\"\",\"data\":\"\"}"))!!.data)
        // A missing msg is tolerated, and the data object maps onto UserInfoBean.
        assertEquals("小王", converter.convert(body("{\"code\":\"0\",\"data\":{\"nickname\":\"小王\"}}"))!!.data!!.nickname)
        // An empty body cannot be parsed, so convert has to throw ApiException with PARSE_ERROR;
        // if it returns instead, the try yields null and the !! below fails the test.
        val refused = try {
            converter.convert(body("")); null
        } catch (e: ApiException) {
            e
        }
        assertEquals(ResponseCode.PARSE_ERROR, refused!!.errorCode)
    }

    @Test
    fun wechatRegisterBodyCarriesWhatTheServerReads() {
        val phone = "13700000009"
        // Asks the server to send a code to the phone, so that lastCaptcha can read back the code
        // it issued.
        RetrofitFactory.apiService.sendCode(phone).blockingFirst()
        // Gson serializes the property names as they stand, so the snake_case names here are the
        // JSON keys the server reads.
        val body = WxRequestBody().apply {
            phone_number = phone
            captcha = server.lastCaptcha(phone)
            weixin_user_info = WxUserInfo().apply {
                openid = "oSTUB00000000000new2"
                nickname = "微信新朋友"
            }
        }
        // The body is posted with plain OkHttp as hand-made JSON, so the server sees exactly what
        // Gson makes of WxRequestBody.
        val request = Request.Builder().url(server.baseUrl() + "v1/weixin/register")
            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(body))).build()
        val answer = OkHttpClient().newCall(request).execute().body()!!.string()
        assertEquals("0", JsonParser.parseString(answer).asJsonObject["code"].asString)
        // the WeChat account now logs in as this phone's user
        val login = RetrofitFactory.apiService.loginByWechat(mapOf("code" to "wxcode_new", "cid" to "")).blockingFirst()
        assertEquals(phone, login.data!!.phone_number)
        assertTrue(login.data!!.token!!.isNotEmpty())
    }

    @Test
    fun uploadSendsTheImageWithProgressOnceLoggedIn() {
        // The image is fetched from the server and written to a cache file, so the upload sends a
        // real file and the stored copy can be compared byte for byte.
        val image = URL(server.rootUrl() + "img/goods/upload.png").readBytes()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "order.png").apply { writeBytes(image) }
        val results = mutableListOf<String>()
        val progress = mutableListOf<Pair<Long, Long>>()
        // Success and failure both append to results, so the size of the list tells the waits when
        // each upload has ended.
        val listener = object : UploadFile.OnUploadFileListenerNew {
            override fun uploadSuccess(filePath: String, fileUrl: UploadImgResultBean?) {
                results += "ok $filePath"
            }

            override fun uploadFailure(errorMsg: String?, errorCode: String?) {
                results += "failed $errorCode"
            }

            override fun onSubscribe(d: Disposable) {}
        }
        val progressListener = object : ProgressRequestBody.Listener {
            override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                // Progress can be reported from the upload thread, so the list is guarded by its
                // own lock here and wherever the test reads it.
                synchronized(progress) { progress += bytesWritten to contentLength }
            }
        }
        // The first upload runs with no token saved and must fail with code 1103.
        UploadFile.uploadFile(file.path, listener, progressListener)
        HostRunner.waitUntil { results.size == 1 }
        assertEquals("failed 1103", results[0])

        // issueToken returns a token for a phone the server already knows; saving it authorizes
        // the second upload.
        SpUtil.putToken(server.data().issueToken("13800000001"))
        // Reports from the refused attempt are cleared, so the checks below see only the
        // successful transfer.
        synchronized(progress) { progress.clear() }
        UploadFile.uploadFile(file.path, listener, progressListener)
        HostRunner.waitUntil { results.size == 2 }
        assertEquals("ok ${file.path}", results[1])
        // The server holds exactly one upload, and it is identical to the source image.
        assertArrayEquals(image, server.data().uploadedFile(server.data().uploadedKeys().single()))
        synchronized(progress) {
            assertEquals(image.size.toLong() to image.size.toLong(), progress.last())
            // The last report has both written and total equal to the image size, and the written
            // counts never decrease, since sorting them leaves the list unchanged.
            assertEquals(progress.map { it.first }.sorted(), progress.map { it.first })
        }
    }
}
