/*
 * Retrofit service for file transfer. The caller passes the full target URL on each call. Uploads
 * are sent as one multipart POST; downloads come back as a raw ResponseBody.
 */
package com.dranero.yydh.retrofit;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileRequest {
    //上传多个文件
    @Multipart
    @POST
    Call<ResponseBody> postFile(@Url String url, @Part List<MultipartBody.Part> parts);
    //下载文件
    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);
}
