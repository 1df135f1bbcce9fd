/*
 * Constant ad settings: a packaging channel code, the ad app ID, splash and banner position IDs,
 * and four interstitial position IDs numbered by scene. It also holds two mutable flags for
 * showing ads and banner ads.
 */
package com.ralrotor.ym.vivo;

/**
 * 声明：广告配置类
 */

public final class AdIDs {

    public static final String APK_CHANNEL = "cq"; // 打包编码
    public static final String APP_ID = "YOUR_VIVO_AD_APP_ID";
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";	// 开屏
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";	// 横幅
    public static final String INTERSTITIAL_1 = "YOUR_INTERSTITIAL_POS_ID_1";	// 插屏-设置
    public static final String INTERSTITIAL_2 = "YOUR_INTERSTITIAL_POS_ID_2";	// 插屏-复活
    public static final String INTERSTITIAL_3 = "YOUR_INTERSTITIAL_POS_ID_3";	// 插屏-成功
    public static final String INTERSTITIAL_4 = "YOUR_INTERSTITIAL_POS_ID_4";	// 插屏-车辆选择

    public static boolean isShowAd = false;
    public static boolean isShowBannerAd = false;
}
