/*
 * Robolectric tests that drive RetrofitRequest against a MockWebServer. They cover GET query and
 * header, toasts on failed replies, refused connections, the encrypted POST form, synchronous
 * posts, the SecurityEncode helpers, file download with progress, and multipart upload. Callbacks
 * reach a Recorder or listener, and waitFor idles the main looper until they arrive.
 */
package com.dranero.yydh.retrofit

import android.os.Build
import android.os.Looper
import com.dranero.yydh.retrofit.download.DownloadListener
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

data class Bean(val name: String)

/** Records what a request hands its Subscriber; the replies come on the main looper. */
class Recorder : Subscriber<Bean>() {
    var result: Bean? = null
    var failure: Throwable? = null
    var completed = false

    override fun onResult(obj: Bean) {
        result = obj
    }

    override fun onFailure(throwable: Throwable) {
        failure = throwable
    }

    override fun onComplete() {
        completed = true
    }

    /**
     * Returns this Recorder so calls chain to its fields. The default waits for onComplete, which
     * the tests treat as the end of a request.
     */
    fun await(done: () -> Boolean = { completed }) = apply { waitFor(done) }
}

/**
 * Polls for up to 10 s, idling the main looper each round so posted callbacks run. On timeout it
 * returns quietly, and the caller's assertion fails instead.
 */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class RetrofitRequestTest {
    private val server = MockWebServer()
    private val ok = """{"resultCode":0,"msg":"","obj":{"name":"dragon"}}"""

    @After
    fun shutdown() = server.shutdown()

    private fun reply(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun getSendsQueryAndHeaderAndHandsOnTheObj() {
        reply(ok)
        val recorder = Recorder()
        RetrofitRequest.sendGetRequest(server.url("/game/info").toString(), mapOf("level" to 3), recorder)
        assertEquals(Bean("dragon"), recorder.await().result)
        val request = server.takeRequest()
        // The map entry level=3 becomes the query string.
        assertEquals("/game/info?level=3", request.path)
        assertEquals("false", request.getHeader("isDeveloping"))
    }

    @Test
    fun failedRepliesShowToasts() {
        // A parsed reply with a non-zero resultCode shows its msg as a toast.
        reply("""{"resultCode":5,"msg":"余额不足"}""")
        get("/a").await()
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())

        // A non-JSON body and an HTTP 500 both still reach onComplete and show the same generic
        // error toast.
        for (failed in listOf(MockResponse().setBody("<html>busy</html>"), MockResponse().setResponseCode(500))) {
            ShadowToast.reset()
            server.enqueue(failed)
            assertTrue(get("/b").await().completed)
            assertEquals("服务器处理请求失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun refusedConnectionCallsOnFailureThenOnComplete() {
        // Starting and then stopping the server gives a URL that refuses connections.
        server.start()
        val url = server.url("/a").toString()
        server.shutdown()
        val recorder = Recorder()
        RetrofitRequest.sendGetRequest(url, null, recorder)
        assertTrue(recorder.await().failure != null)
    }

    @Test
    fun postSendsEncryptedFormWithLocalFields() {
        reply(ok)
        val recorder = Recorder()
        val params = mutableMapOf<String, Any>("token" to "t1", "amount" to 6)
        RetrofitRequest.sendPostRequest(server.url("/pay").toString(), params, recorder)
        assertEquals(Bean("dragon"), recorder.await().result)

        val form = form()
        // Only token travels in clear, since it also keys the encryption; every field goes inside
        // value.
        assertEquals(setOf("token", "value"), form.keys)
        // The key is the token, a semicolon and a fixed suffix. The decrypted text joins fields
        // with &&& and separates name from value with ===.
        val fields = SecurityEncode.decoderByDES(form["value"], "t1;DES_KEY_PLACEHOLDER").split("&&&")
            .associate { it.substringBefore("===") to it.substringAfter("===") }
        // Besides the caller's fields, the request adds channel, version, platform, package, brand
        // and shenhe fields; amount 6 arrives as the text 6.
        val expected = mapOf(
            "token" to "t1", "amount" to "6", "appChannel" to "official", "channel" to "official",
            "appVersion" to "1", "appVersionName" to "1.0", "appPlatform" to "1",
            "appPackage" to "com.dranero.yydh", "brand" to Build.BRAND, "shenhe" to "shenhe"
        )
        // phoneId is removed before comparing, so its value goes unchecked.
        assertEquals(expected, fields - "phoneId")
    }

    @Test
    fun synchronousPostReturnsObjOrNull() = runBlocking<Unit> {
        reply(ok)
        // Replies are served in order: the first call gets obj, the second gets resultCode 1 and
        // so null.
        reply("""{"resultCode":1,"msg":"no"}""")
        val url = server.url("/sync").toString()
        assertEquals(Bean("dragon"), RetrofitRequest.synSendPostRequest<Bean>(url, mutableMapOf<String, Any>()))
        assertNull(RetrofitRequest.synSendPostRequest<Bean>(url, Bean::class.java))
        // takeRequest gives the first call's request; its empty map adds no token, so only value
        // is sent.
        assertEquals(setOf("value"), form().keys)
    }

    @Test
    fun securityEncodeRoundTrips() {
        for (text in listOf("abc123", "游戏大厅")) {
            assertEquals(text, SecurityEncode.decoderByDES(SecurityEncode.encoderByDES(text, "key"), "key"))
        }
        assertEquals(SecurityEncode.encoderByDES("abc", "k"), RetrofitRequest.encoderByDES("abc", "k"))
        assertEquals("5d41402abc4b2a76b9719d911017c592", SecurityEncode.MD5("hello"))
        assertEquals("游戏", String(SecurityEncode.base64Decode(SecurityEncode.base64Encode("游戏".toByteArray()))))

        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Captures stdout as UTF-8 to read what main prints, restoring it in finally.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            SecurityEncode.main(arrayOf())
        } finally {
            System.setOut(stdout)
        }
        // main should print the plain text, its encoding under key 123, and the decoded text
        // again.
        assertEquals(listOf("123", SecurityEncode.encoderByDES("123", "123"), "123"), out.toString("UTF-8").lines().take(3))
    }

    @Test
    fun downloadSavesTheFileWithProgressOrFails() {
        // 20 000 bytes repeating 0..127 then -128..-1, so a cut or reordered copy fails the byte
        // check.
        val bytes = ByteArray(20_000) { it.toByte() }
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        server.enqueue(MockResponse().setResponseCode(404))
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "game.bin")
        // A thread-safe list, since the listener is called while the main thread polls.
        val events = CopyOnWriteArrayList<String>()
        val listener = object : DownloadListener {
            override fun onStart() { events += "start" }
            override fun onProgress(progress: Int) { events += "$progress" }
            override fun onFinish(path: String?) { events += "finish $path" }
            override fun onFail(errorInfo: String?) { events += "fail $errorInfo" }
        }
        RetrofitRequest.downloadFile(server.url("/game.bin").toString(), file.path, listener)
        waitFor { events.last().startsWith("finish") }
        // Only the first and last two events are checked, leaving the count of progress steps
        // open.
        assertEquals(listOf("start", "100", "finish ${file.path}"), listOf(events.first()) + events.takeLast(2))
        assertArrayEquals(bytes, file.readBytes())

        events.clear()
        RetrofitRequest.downloadFile(server.url("/missing").toString(), file.path, listener)
        waitFor { events.size > 1 }
        // A 404 gives start and a fail carrying the status, with no progress or finish.
        assertEquals(listOf("start", "fail HTTP 404"), events)
    }

    @Test
    fun uploadSendsEachFileAsAPart() {
        reply(ok)
        val parts = listOf("a.png", "b.png").map { MultipartBody.Part.createFormData("file", it, it.toRequestBody()) }
        val recorder = Recorder()
        RetrofitRequest.uploadFiles(server.url("/upload").toString(), parts, recorder)
        assertEquals(Bean("dragon"), recorder.await().result)
        val body = server.takeRequest().body.readUtf8()
        // The filenames must appear in list order in the multipart body.
        assertEquals(listOf("a.png", "b.png"), Regex("filename=\"(.+?)\"").findAll(body).map { it.groupValues[1] }.toList())
    }

    private fun get(path: String) = Recorder().also {
        RetrofitRequest.sendGetRequest(server.url(path).toString(), null, it)
    }

    /**
     * A field without = maps its name to itself; values are URL-decoded as UTF-8.
     */
    private fun form() = server.takeRequest().body.readUtf8().split("&")
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
}
