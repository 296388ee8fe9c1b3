/*
 * Reads facts about the running app and device from PackageManager, the static
 * BaseConstants.mApplication context and Build. The channel is a manifest meta-data string; the
 * version code and name come from the app's own PackageInfo.
 */
package com.zendera.module_base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zendera.module_base.config.BaseConstants;

public class AppUtils {

    /**
     * 渠道，读取 manifest 中的 UMENG_CHANNEL
     */
    public static String getAppChannel() {
        // BaseConstants.mApplication must already be set, or the next call fails with
        // NullPointerException.
        Context context = BaseConstants.mApplication;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key gives null, unlike the empty string returned when the package lookup
            // fails.
            return info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getCurrentVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getCurrentVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Made unchecked so the version getters need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }
}
