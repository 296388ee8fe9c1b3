/*
 * Receives WeChat callbacks; all handling comes from the Umeng WeChat callback activity, and
 * onCreate only delegates to it.
 */
package com.dranero.yydh.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Description :微信返回处理activity（不能修改）
 */
public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
