/*
 * Sets up the Umeng SDK for analytics and WeChat sharing, and caches a push device token. umInit
 * resolves the channel, initializes UMConfigure with the app key and push secret, and ties SDK
 * logging to the debug flag. It then turns on automatic page collection and registers the WeChat
 * credentials and the file provider authority used for sharing. getDeviceToken loads the token
 * from shared params when first needed and keeps it in the instance.
 */
package com.zendera.module_base.listener.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.zendera.module_base.config.SdkAccount;
import com.zendera.module_base.utils.AppUtils;
import com.zendera.module_base.utils.MultiChannelSharedUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/*******************************************************************
 * 文件功能描述:友盟初始化配置和推送配置辅助类
 ********************************************************************/
public class UMInitAndPushHelper {
    public static final String USER_ALIAS = "user";


    private String channelId;
    private String deviceToken;
    private static final String KEY_DEVICE_TOKEN="key_device_token";

    /**
     * 初始化配置友盟
     */
    public void umInit(Context context,String appKey,String pushSecret,boolean isDebug) {
        // The channel is looked up only while unset, so repeated calls on the same instance reuse
        // the first value.
        if (TextUtils.isEmpty(channelId)) {
            channelId = AppUtils.getAppChannel();
        }
        UMConfigure.init(context, appKey, channelId, UMConfigure.DEVICE_TYPE_PHONE, pushSecret);


        UMConfigure.setLogEnabled(isDebug);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        PlatformConfig.setWeixin(SdkAccount.INSTANCE.getWX_APP_KEY(), SdkAccount.INSTANCE.getWX_APP_KEY_S());
        PlatformConfig.setWXFileProvider("com.dranero.yydh.fileprovider");
    }


    public String getDeviceToken(Context context) {
        // If the stored value is also empty, the field stays empty and the lookup runs again on
        // every call until a token is saved.
        if (TextUtils.isEmpty(deviceToken)){
            deviceToken= (String) MultiChannelSharedUtil.getParam(context,KEY_DEVICE_TOKEN,"");
        }
        return deviceToken;
    }




}
