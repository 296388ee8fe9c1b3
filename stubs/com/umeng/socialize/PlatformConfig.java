/*
 * Stand-in for the Umeng share SDK's platform keys, which no registry here serves:
 * it records the WeChat keys in the log; no share or sign-in goes out.
 */
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {
    /**
     * Logs only; Umeng keeps both keys.
     */
    public static void setWeixin(String appId, String appSecret) {
        Log.i("PlatformConfig", "weixin appId=" + appId);
    }

    public static void setWXFileProvider(String authority) {
        Log.i("PlatformConfig", "weixin fileProvider=" + authority);
    }
}
