/*
 * Stand-in for the Umeng share SDK's WeChat callback screen, which no registry here serves:
 * a plain Activity; no WeChat reply reaches it here.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Empty; Umeng's handles WeChat replies.
 */
public class WXCallbackActivity extends Activity {
}
