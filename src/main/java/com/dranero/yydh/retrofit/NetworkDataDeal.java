/*
 * Turns a raw response body into the obj of the server's HttpResult envelope, or null when Gson
 * yields no envelope.
 */
package com.dranero.yydh.retrofit;

import com.dranero.yydh.retrofit.result.HttpResult;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class NetworkDataDeal {

    /**
     * 解析返回数据，resultCode 不为 0 时返回 null
     */
    public static <T> T rawNetDataToBean(ResponseBody body, Type type) {
        String json = Subscriber.getResponseBody(body);
        // Wraps the caller's type as HttpResult<type> so Gson builds obj as that type; Bean gives
        // HttpResult<Bean>.
        HttpResult<T> result = new Gson().fromJson(json, new ParameterizedTypeImpl(HttpResult.class, new Type[]{type}));
        if (result == null || result.resultCode != 0) {
            return null;
        }
        return result.getObj();
    }
}
