/*
 * Holds app-wide static settings and serves as the callback object that BaseManager queries. init
 * must run before anything reads through BaseManager: it stores the Application, initializes MMKV
 * storage, then passes a new instance plus the caller's notify callback to BaseManager. The token
 * and user info come from UserManager. The base URL comes from the static field unless isDebug()
 * returns true, and this class's isDebug() always returns false.
 */
package com.zendera.module_base.config;

import android.app.Application;

import com.zendera.module_base.base.IUser;
import com.zendera.module_base.manager.user.UserManager;
import com.zendera.module_base.utils.MultiChannelSharedUtil;
import com.tencent.mmkv.MMKV;

public class BaseConstants implements BaseModuleCallBack,NotifyCallBack {

    public static Application mApplication;
    public static final boolean isDebug = false;
    public static final boolean isSign = true;

    public static String BaseUrl  = "https://api.example/";

    public static String TASK_URL_BASE;

    /**
     * Static fields initialize in order, so this copies TASK_URL_BASE while it is still null;
     * assigning TASK_URL_BASE later does not change GameUrl.
     */
    public static String GameUrl = TASK_URL_BASE;
    //用户隐私政策
    public static String USER_PRIVACY = "https://pages.example/#/privacy";
    public static String CLOUD_AGREEMENT = "https://pages.example/#/agreement";


    public static final int ratio = 10000;

    public static void init(Application application, NotifyCallBack notifyCallBack) {
        mApplication = application;
        MMKV.initialize(mApplication);
        BaseConstants constants=new BaseConstants();
        BaseManager.INSTANCE.init(constants,notifyCallBack);

    }

    @Override
    public Application getApplicationContext() {
        return mApplication;
    }

    @Override
    public String getBaseUrl() {
        if (isDebug()) {
            // The debug path reads an override stored under BASE_API_URL and falls back to BaseUrl
            // when none is saved.
            return (String) MultiChannelSharedUtil.getParam(getApplicationContext(), "BASE_API_URL", BaseUrl);
        } else {
            return BaseUrl;
        }
    }

    @Override
    public String getToken() {
        return UserManager.INSTANCE.getToken();
    }

    @Override
    public IUser getUserInfo() {
        return UserManager.INSTANCE.getUserInfo();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public void notifyCacheAdStatus(int status) {

    }
}
