/*
 * Stand-in for MMKV, served only as Android native code that can't load on this JVM:
 * it sets up MMKV's root folder under the app's files.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    /**
     * Only makes the folder; MMKV also loads native code.
     */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
