/*
 * Module code reads the context, base URL, token, user and debug flag through these. The tests
 * show token and user stay null until UserManager holds a user.
 */
package com.zendera.module_base.config;

import android.app.Application;

import com.zendera.module_base.base.IUser;

/**
 * What the module asks of the app.
 */
public interface BaseModuleCallBack {
    Application getApplicationContext();

    String getBaseUrl();

    String getToken();

    IUser getUserInfo();

    boolean isDebug();
}
