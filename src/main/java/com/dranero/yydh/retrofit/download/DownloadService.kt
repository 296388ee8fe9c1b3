/*
 * Retrofit endpoint that downloads a file from whatever URL the caller passes in.
 */
package com.dranero.yydh.retrofit.download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    /**
     * Streaming avoids buffering the whole body in memory before it is returned.
     */
    @Streaming
    @GET
    fun download(@Url url: String?): Call<ResponseBody>?
}
