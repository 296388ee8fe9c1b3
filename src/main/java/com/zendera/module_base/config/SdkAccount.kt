/*
 * Keeps the credential and ID strings for several third-party SDKs together as shared fields in
 * one singleton object.
 */
package com.zendera.module_base.config

object SdkAccount {

    /**MSSP信息*/
    val MSSP_KEY = "YOUR_MSSP_KEY"
    val MSSP_APP_ID = "YOUR_MSSP_APP_ID"

    /*推送信息*/
    val UM_APP_KEY = "YOUR_UM_APP_KEY"
    val UM_MSG_SECRET = ""

    /**新盟数数*/
    val SMNUMBER = "YOUR_SMNUMBER"
    val SMNUMBER_APP_ID = "YOUR_SMNUMBER_APP_ID"

    /** 微信相关*/
    var WX_APP_KEY = "YOUR_WX_APP_ID"
    /**
     * Both WeChat entries are var, so code can reassign them at runtime, unlike the vals above.
     */
    var WX_APP_KEY_S = "YOUR_WX_APP_SECRET"



}
