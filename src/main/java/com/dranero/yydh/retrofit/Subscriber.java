/*
 * Base callback for one API response. setData reads the raw body to a string and finds the
 * concrete T from the subclass's generic superclass. It then parses the JSON as HttpResult<T> and
 * dispatches it: resultCode 0 goes to onResult, and anything else goes to onAfterFailure. The
 * default failure handling shows a Toast through the application context, so it must run where
 * Toasts can be shown. onBeforeResult, onFailure, onComplete and onLoading are empty hooks that
 * setData never calls.
 */
package com.dranero.yydh.retrofit;

import android.content.Context;
import android.widget.Toast;

import com.dranero.yydh.GameApplication;
import com.dranero.yydh.retrofit.result.HttpResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public abstract class Subscriber<T> {
    /**
     * Captured once, when the subscriber is created, from GameApplication.getApplication(). It is
     * used by onServerError.
     */
    Context context = GameApplication.getApplication();


    public void setData(ResponseBody data) {
        String json = null;
        try {
            json = getResponseBody(data);
            Gson gson = new Gson();
            // T is found only when the direct superclass is parameterized, for example new
            // Subscriber<Foo>() {...}. For a raw subclass the check fails, and no callback runs at
            // all.
            Type subscriberSuperClass = getClass().getGenericSuperclass();
            if (subscriberSuperClass instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) subscriberSuperClass).getActualTypeArguments();
                // Builds the type HttpResult<Foo> at run time, so Gson can fill obj with a real
                // Foo instead of a generic map.
                ParameterizedTypeImpl type = new ParameterizedTypeImpl(HttpResult.class, new Type[]{types[0]});
                HttpResult<T> result = gson.fromJson(json, type);
                // Gson returns null for a null or empty string, which covers a body that could not
                // be read. That case is reported as -1, which shows the server-error Toast.
                if (result == null) {
                    onAfterFailure(-1, null);
                } else {
                    // Only resultCode 0 counts as success. Any other code passes the server's msg
                    // to onAfterFailure.
                    if (result.resultCode != 0) {
                        onAfterFailure(result.resultCode, result.msg);
                    } else {
                        onResult(result.getObj());
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Reached when obj does not fit T. The body is parsed again as a raw HttpResult to
            // recover resultCode and msg. If that also fails, -1 is reported with the built-in
            // message.
            HttpResult<T> result;
            try {
                result = new Gson().fromJson(json, HttpResult.class);
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
                result = null;
            }
            if (result != null) {
                onAfterFailure(result.resultCode, result.msg);
            } else {
                onAfterFailure(-1, "未知错误");
            }
        }
    }






    /**
     * Reads the whole body as text. The charset comes from the Content-Type header if it names a
     * supported one, and is UTF-8 otherwise. Returns null if reading fails.
     */
    public static String getResponseBody(ResponseBody response) {
        Charset charset = StandardCharsets.UTF_8;

        BufferedSource source = response.source();
        try {
            // Requesting Long.MAX_VALUE bytes makes okio load the entire body into the buffer
            // before it is read.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Buffer buffer = source.buffer();
        // Get the clone of the current buffer data when we are a converting response
        // body.
        MediaType contentType = response.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(charset);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        // Reads from a clone, so the bytes stay in the source buffer and stay available to other
        // readers of this body.
        return buffer.clone().readString(charset);
    }

    protected void onBeforeResult() {
    }

    public abstract void onResult(T obj);


    public void onServerError() {
        Toast.makeText(context, "服务器处理请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * -1 means no usable server message, so the generic onServerError Toast is shown. Any other
     * code shows errorMsg as given. Subclasses can override either method.
     */
    public void onAfterFailure(int errorCode, String errorMsg) {
        if (errorCode == -1) {
            onServerError();
        } else {
            Toast.makeText(GameApplication.getApplication(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    public void onFailure(Throwable throwable) {
    }

    public void onComplete() {
    }

    public void onLoading(long total, long progress) {
    }
}
