/*
 * Sends the app's HTTP traffic through two Retrofit instances on the same base URL: one whose
 * client logs full bodies with 30-second timeouts for ordinary calls, and one with 60-second
 * timeouts and no logging for uploads and downloads. For POST calls, putLocalMap first merges
 * device and app fields into the parameters. encryptRequest then flattens the whole map and
 * DES-encrypts it into a token plus a single value field. Asynchronous GET, POST and upload
 * results reach a Subscriber through resultCallback, while synSendPostRequest parses the body
 * itself through NetworkDataDeal.
 */
package com.dranero.yydh.retrofit

import android.content.Context
import android.provider.Settings

import com.dranero.yydh.GameApplication
import com.dranero.yydh.retrofit.download.DownloadListener
import com.dranero.yydh.retrofit.download.DownloadService
import com.google.gson.reflect.TypeToken
import com.tencent.ysdk.shell.libware.device.DeviceUtils
import com.zendera.module_base.utils.AppUtils

import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.concurrent.thread

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

object RetrofitRequest {

    const val DESIGN_VERSION = "1.1.2"
    private const val TIME_OUT = 30
    private const val TAG = "okhttp"


    /**
     * Runs on every request of both clients, so the ADB setting is read again each time rather
     * than cached; the header value is the string "true" or "false".
     */
    private val headerInterceptor = Interceptor { chain ->

        val builder = chain.request().newBuilder()
        chain.proceed(builder
            .addHeader("isDeveloping", isDeveloping(GameApplication.getApplication()).toString())
            .build())
    }

    // Platform default trust manager, validates server certificates against the system store
    private val trustManager: X509TrustManager = TrustManagerFactory
        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .run {
            init(null as KeyStore?)
            // init with a null KeyStore loads the platform's default certificates; first throws
            // NoSuchElementException if the factory offers no X509TrustManager.
            trustManagers.first { it is X509TrustManager } as X509TrustManager
        }
    /**
     * OkHttp takes the socket factory and the trust manager as a pair, so both clients receive
     * this same pair.
     */
    private val sslSocketFactory: SSLSocketFactory = SSLSocketFactoryCompat(trustManager)

    /**
     * Interceptors run in the order added, so the logger sees the request after the isDeveloping
     * header is attached; BODY level logs full request and response bodies.
     */
    var client = OkHttpClient.Builder()
        .sslSocketFactory(sslSocketFactory, trustManager)
        .addInterceptor(headerInterceptor)
        .addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }).connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        .writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        .build()

    /**
     * Serves multipart uploads and downloads without the body logger, so file bytes are not
     * written to the log, and allows 60 seconds for connect, read and write.
     */
    var fileClient = OkHttpClient.Builder()
        .sslSocketFactory(sslSocketFactory, trustManager)
        .addInterceptor(headerInterceptor)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(BaseConstants.BaseUrl)
        .client(client)
        .build()

    private val fileRetrofit =  Retrofit.Builder()
        .baseUrl(BaseConstants.BaseUrl)
        .client(fileClient)
        .build()


    /**
     * Get请求。
     */
    fun <T> sendGetRequest(url: String, paramMap: Map<String, Any>?, resultHandler: Subscriber<T>) {
        // GET sends paramMap as given, without the local fields or the encryption that POST adds;
        // a null map becomes an empty one.
        val getRequestServes = retrofit.create(GetRequest::class.java)
        getRequestServes.getUrl(url, paramMap ?: mapOf())
            .enqueue(resultCallback(resultHandler))
    }

    /**
     * The reified T lets TypeToken capture the full generic type, such as List<Foo>, which is then
     * passed as a Type to the non-inline overload.
     */
    suspend inline fun <reified  T> synSendPostRequest(url: String, paramMap: MutableMap<String, Any>?):T? {
        val liType = object : TypeToken<T>() {}.type
        return synSendPostRequest(url, paramMap, liType)
    }

    suspend inline fun <reified  T> synSendPostRequest(url: String, liType: Type):T? {
        return  synSendPostRequest(url, null, liType)
    }


    /**
     * Post请求
     */
    suspend fun <T> synSendPostRequest(
        url: String,
        paramMap: MutableMap<String, Any>?,
        liType: Type
    ):T? {

        // A null map is replaced by a new one; a non-null map is the caller's own and is changed
        // in place by putLocalMap.
        val paramsMap: MutableMap<String, Any> = paramMap ?: mutableMapOf()
        putLocalMap(paramsMap)
        val requestServes =
            retrofit.create(PostRequest::class.java)
        val map = encryptRequest(paramsMap)
        val call: Call<ResponseBody> = requestServes.postMap(url, map)

        try {
            // execute runs the call synchronously on the current thread; a null body, a network
            // exception or a parse exception from rawNetDataToBean all end with null being
            // returned.
            val body = call.execute().body()
            return body?.run {
                // This return leaves synSendPostRequest itself, handing back the parsed bean.
                return NetworkDataDeal.rawNetDataToBean(body, liType)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> sendPostRequest(url: String, resultHandler: Subscriber<T>) {
        sendPostRequest(url, null, resultHandler)
    }

    /**
     * Post请求
     */
    fun <T> sendPostRequest(
        url: String,
        paramMap: MutableMap<String, Any>?,
        resultHandler: Subscriber<T>) {
        // Same parameter path as synSendPostRequest, but the response is delivered asynchronously
        // through resultCallback instead of being parsed here.
        val paramsMap: MutableMap<String, Any> = paramMap ?: mutableMapOf()
        putLocalMap(paramsMap)
        val requestServes =
            retrofit.create(PostRequest::class.java)
        val map = encryptRequest(paramsMap)
        requestServes.postMap(url, map).enqueue(resultCallback(resultHandler))
    }

    /**
     * 上传多个文件
     */
    fun <T> uploadFiles(url: String, parts: List<MultipartBody.Part>, resultHandler: Subscriber<T>) {
        // Parts go out unencrypted and without the local fields, over the longer-timeout client.
        fileRetrofit.create(FileRequest::class.java).postFile(url, parts).enqueue(resultCallback(resultHandler))
    }

    /**
     * 下载文件到 path，进度为百分比
     */
    fun downloadFile(url: String, path: String, listener: DownloadListener) {
        // onStart fires on the calling thread before the request is queued.
        listener.onStart()
        fileRetrofit.create(DownloadService::class.java).download(url)?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                listener.onFail(t.message)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A response without a body reports its status code to the listener, for example
                // "HTTP 404".
                val body = response.body() ?: return listener.onFail("HTTP ${response.code()}")
                // 写文件不能在主线程
                thread { saveFile(body, path, listener) }
            }
        })
    }

    /**
     * Runs on the worker thread started in downloadFile, so all its listener calls arrive off the
     * main thread; any existing file at path is overwritten.
     */
    private fun saveFile(body: ResponseBody, path: String, listener: DownloadListener) {
        try {
            val total = body.contentLength()
            var saved = 0L
            body.byteStream().use { input ->
                File(path).outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var read = input.read(buffer)
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        saved += read
                        // Progress is cumulative bytes over contentLength in integer math: with a
                        // total of 20000, the first 8192-byte chunk reports 8192*100/20000 = 40.
                        listener.onProgress((saved * 100 / total).toInt())
                        read = input.read(buffer)
                    }
                }
            }
            // onFinish is reached only after use has closed both streams.
            listener.onFinish(path)
        } catch (e: IOException) {
            listener.onFail(e.message)
        }
    }

    /**
     * Every path ends with exactly one onComplete. A transport failure calls onFailure and then
     * onAfterFailure(-1, null). A response with no body skips setData and calls onAfterFailure(-1,
     * null).
     */
    private fun <T> resultCallback(resultHandler: Subscriber<T>) = object : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            resultHandler.onFailure(t)
            resultHandler.onAfterFailure(-1, null)
            resultHandler.onComplete()
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            // onBeforeResult runs only when a response arrived, never on transport failure.
            resultHandler.onBeforeResult()
            if (response.body() == null) {
                resultHandler.onAfterFailure(-1, null)
                resultHandler.onComplete()
                return
            }
            resultHandler.setData(response.body()!!)
            resultHandler.onComplete()
        }
    }

    /**
     * Writes fixed keys, overwriting any caller value under them; APP_CHANNEL and CHANNEL both
     * receive the same channel string, and SHENHE always gets the literal "shenhe".
     */
    private fun putLocalMap(paramsMap: MutableMap<String, Any>) {

        paramsMap[Constant.APP_CHANNEL] = AppUtils.getAppChannel()
        paramsMap[Constant.CHANNEL] = AppUtils.getAppChannel()
        paramsMap[Constant.APP_VERSION] = AppUtils.getCurrentVersionCode(GameApplication.getApplication())
        paramsMap[Constant.APP_VERSION_NAME] = AppUtils.getCurrentVersionName(GameApplication.getApplication())
        paramsMap[Constant.APP_PLATFORM] = Constant.APP_PLATFORM_VALUE
        paramsMap[Constant.PHONE_ID] = DeviceUtils.getAndroidId(GameApplication.getApplication())
        paramsMap[Constant.APP_PACKAGE] = AppUtils.getPackageName(GameApplication.getApplication())
        paramsMap[Constant.BRAND] = AppUtils.getPhoneBrand()
        paramsMap[Constant.SHENHE] = "shenhe"
    }

    /**
     * 加密请求数据并且返回map
     * @param dataMap
     */
    fun encryptRequest(dataMap: Map<String, Any?>):Map<String, Any> {
        // Entries are joined as key===value separated by &&&. For {a=1, b=2} the loop builds
        // a===1&&&b===2&&&, and trimming the last three characters gives a===1&&&b===2. Entry
        // order follows the map's iteration order.
        val sb = StringBuilder()
        val retMap = mutableMapOf<String, Any>()
        for ((k, v) in dataMap) {
            sb.append(k).append("===").append(v).append("&&&")
        }

        // A non-empty map always leaves the buffer ending in &&&, so deleting three characters
        // removes exactly that separator; an empty map skips this and encrypts an empty string.
        if (sb.length > 2) {
            sb.delete(sb.length - 3, sb.length)
        }

        // The key is the token value, a semicolon, then a fixed suffix, so the ciphertext depends
        // on the token sent with the request.
        val pass =  "${dataMap[Constant.TOKEN] ?: ""};${"DES_KEY_PLACEHOLDER"}"
        val encodeVal = SecurityEncode.encoderByDES(sb.toString(), pass)

        // When a token is present it is sent unencrypted next to value as well as inside the
        // encrypted string; no other key appears outside value.
        dataMap[Constant.TOKEN]?.let {
            retMap[Constant.TOKEN] = it
        }

        retMap["value"] = encodeVal
        return retMap

    }

    /**
     * Converts the text to UTF-8, encrypts it with SecurityEncode.coderByDES and hex-encodes the
     * result; on any exception it prints the trace and returns the empty string, never null.
     */
    fun encoderByDES(plainText: String, key: String?): String? {
        var digestHexStr = ""
        try {
            val byteMing = plainText.toByteArray(charset("UTF-8"))
            val byteMi: ByteArray = SecurityEncode.coderByDES(
                byteMing,
                key,
                Cipher.ENCRYPT_MODE
            )
            digestHexStr = SecurityEncode.byteArr2HexStr(byteMi)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return digestHexStr
    }

    /**
     * Reads the ADB_ENABLED setting with a default of 0, so a missing setting counts as false and
     * any positive value gives true.
     */
    fun isDeveloping(context: Context): Boolean {
        return Settings.Secure.getInt(
            context.contentResolver,
            Settings.Global.ADB_ENABLED,
            0
        ) > 0
    }
}
