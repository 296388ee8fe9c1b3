/*
 * String keys, plus one int value, that the networking code shares by name. Keeping them in an
 * interface makes every constant implicitly public, static and final, so callers read them
 * directly without creating anything.
 */
package com.dranero.yydh.retrofit;

public interface Constant {

    String APP_PLATFORM = "appPlatform";
    String APP_PACKAGE = "appPackage";
    String APP_VERSION = "appVersion";
    String APP_CHEAT_ID = "appCheatId";
    String API_NAME_KEY = "apiNameKey";
    String TOKEN = "token";
    String PHONE_ID = "phoneId";
    String CHANNEL = "channel";
    String PHONE_MEI = "phoneImei";
    String PHONE_MAC = "phoneMac";
    String BRAND = "brand";
    String CHANNEL_KEY = "UMENG_CHANNEL";
    String DEVICE_TOKEN = "UMDeviceToken";
    /**
     * The only numeric member; every other constant is a key string.
     */
    int APP_PLATFORM_VALUE = 1;
    String SHENHE="shenhe";
    String APP_CHANNEL="appChannel";
    String DEVICE_ShuMeiId = "shumeiId";
    String ENCRY_VALUE = "encryValue";
    String APP_VERSION_NAME = "appVersionName";
    String API_TOKEN_NOT_REQUIRED = "apiTokenRequired";

}
