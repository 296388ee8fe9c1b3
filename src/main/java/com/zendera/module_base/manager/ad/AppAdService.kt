package com.zendera.module_base.manager.ad

object AppAdService {


    /**开屏广告*/
    var GY_SPLASH_AD = "splash"

    /**全局红包浮窗广告*/
    var GY_NATIVE_AD = "native_ad"

    /**首页进入视频广告*/
    var GY_VIDEO_FLY_AD = "fly_video_ad"

    /**农场游戏*/
    var FARM_GAME_ICON = "game_icon_ad"

    /**激励插屏*/
    var GY_FULL_AD = "full_ad"


    /**拆红包 天天签*/
    var NEW_SUPER_VIDEO_AD = "new_super_video_ad"

    /**首页 右下角*/
    var NEW_VIDEO_AD = "new_video_ad"

    /**挂件首页激励视频广告*/
    var GY_VIDEO_AD = "video_ad"

    /**首页大奖 开启黄金宝箱*/
    var SUPER_VIDEO_AD = "super_video_ad"

    /*钱包 封序列设置*/
    var ORCHARD_CONFIG_INTERSTITIAL = "insert_Ad"
    /**
     * Shares the key "insert_Ad" with ORCHARD_CONFIG_INTERSTITIAL, but each is a separate var, so
     * reassigning one leaves the other unchanged.
     */
    var WALLET_WEB_INSERTAD = "insert_Ad"

    /**首页底部广告 横幅广告*/
    var REWARD_HOME_BOTTOM_BANNER = "banner_ad"

    /**提现*/
    var VALUE_VIDEO_AD = "value_video_ad"
}
