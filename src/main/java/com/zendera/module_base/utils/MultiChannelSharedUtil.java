/*
 * A single lookup in the default SharedPreferences file, returned boxed as Object for the caller
 * to cast.
 */
package com.zendera.module_base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MultiChannelSharedUtil {

    /**
     * 读取保存的数据，类型由默认值决定
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Example: a default of 5 boxes to Integer and is read with getInt, while 5L goes to
        // getLong. A key stored under another type makes the getter throw ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Every other default, including null, reaches getString. A null default gives null for a
        // missing key; a non-String default fails this cast.
        return sp.getString(key, (String) defaultObject);
    }
}
