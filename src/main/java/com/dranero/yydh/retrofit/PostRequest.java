/*
 * Retrofit service that POSTs the map as form-encoded fields to a caller-supplied URL and returns
 * the raw body.
 */
package com.dranero.yydh.retrofit;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PostRequest {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postMap(@Url String url, @FieldMap Map<String, Object> params);
}
