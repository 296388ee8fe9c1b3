/*
 * Starts the app process: onCreate stores this Application for getApplication, hands it to
 * BaseConstants.init as both the context and the NotifyCallBack, then starts Umeng with the key
 * and message secret from SdkAccount and the BaseConstants.isDebug flag.
 */
package com.dranero.yydh;

import android.app.Application;

import com.zendera.module_base.config.BaseConstants;
import com.zendera.module_base.config.NotifyCallBack;
import com.zendera.module_base.config.SdkAccount;
import com.zendera.module_base.listener.umeng.UMInitAndPushHelper;

public class GameApplication extends Application implements NotifyCallBack {
    private static GameApplication application;

    public static GameApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before BaseConstants.init, so anything the calls below reach already finds
        // getApplication non-null.
        application = this;
        BaseConstants.init(this, this);
        new UMInitAndPushHelper().umInit(this, SdkAccount.INSTANCE.getUM_APP_KEY(),
                SdkAccount.INSTANCE.getUM_MSG_SECRET(), BaseConstants.isDebug);
    }

    @Override
    public void notifyCacheAdStatus(int status) {
    }
}
