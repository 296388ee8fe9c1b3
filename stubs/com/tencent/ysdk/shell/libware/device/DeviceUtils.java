/*
 * Stand-in for Tencent YSDK's device helper, which no registry here serves.
 */
package com.tencent.ysdk.shell.libware.device;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
