/*
 * Process-wide settings kept in static fields: the signing and network-log switches, the API base
 * address, agreement page addresses, a shared Application and a ratio; the non-final fields can be
 * reassigned at run time.
 */
package com.dranero.yydh.retrofit;

import android.app.Application;

public class BaseConstants {
    /**
     * 是否加密接口
     */
    public static final boolean isSign = true;
    /**
     * 是否打印网络Log
     */
    public static final boolean isDebug = true;
    public static String BaseUrl = "http://api-test.example/";

    public static String TASK_URL_BASE;

    public static final int ratio = 10000;

    /**
     * Copies TASK_URL_BASE when the class initializes, which is null because that field has no
     * initializer; assigning TASK_URL_BASE later does not change this field.
     */
    public static String GameUrl = TASK_URL_BASE;


    public static Application mApplication;
    public static String USER_PRIVACY = "https://agreement-test.example/#/BBQ/privacyAgreementcostyydh";
    public static String CLOUD_AGREEMENT = "https://agreement-test.example/#/BBQ/CostAgreementyydh";

    /**
     * 用户隐私政策          privacyAgreement
     * 充值协议              CostAgreement
     */
}
