/*
 * Gson fills these fields by reflection; callers read obj through getObj.
 */
package com.dranero.yydh.retrofit.result;

/**
 * 接口返回的统一格式 {"resultCode":0,"msg":"","obj":{}}
 */
public class HttpResult<T> {
    public int resultCode;
    public String msg;
    private T obj;

    public T getObj() {
        return obj;
    }
}
