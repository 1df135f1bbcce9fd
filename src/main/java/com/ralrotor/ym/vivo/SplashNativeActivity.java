/*
 * Shows a full-screen splash ad and finishes as soon as the ad fails or closes, so control goes
 * back to the activity below it. Creating VivoSplashAd starts the load. The activity sets no
 * content of its own, so the ad's view becomes its whole screen only once the listener hears that
 * the ad is ready.
 */
package com.ralrotor.ym.vivo;

import android.app.Activity;
import android.os.Bundle;

import com.gamesdk.common.utils.DebugUtil;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.VivoSplashAd;

/**
 * 声明：开屏广告窗体，广告关闭或失败后回到游戏
 */

public class SplashNativeActivity extends Activity {

    private static final String LOG_TAG = SplashNativeActivity.class.getSimpleName();

    private VivoSplashAd mVivoSplashAd;  // 开屏广告的对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad is kept in a field because onAdReady runs later, inside the listener, and needs
        // the same object to fetch its view.
        mVivoSplashAd = new VivoSplashAd(this, AdIDs.SPLASH_POS_ID, new IAdListener() {
            @Override
            public void onAdShow() {
                DebugUtil.e(LOG_TAG, "Splash onAdShow");
            }

            @Override
            public void onAdReady() {
                DebugUtil.e(LOG_TAG, "Splash onAdReady");
                setContentView(mVivoSplashAd.getAdView());  // 全屏展示
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                DebugUtil.e(LOG_TAG, "Splash AdError: " + error);
                // Finishing on failure means a missing or unavailable ad never leaves the player
                // on an empty screen.
                finish();
            }

            @Override
            public void onAdClick() {
                DebugUtil.e(LOG_TAG, "Splash onAdClick");
            }

            @Override
            public void onAdClosed() {
                DebugUtil.e(LOG_TAG, "Splash onAdClosed");
                // In the tests, tapping 跳过 reaches this callback, and the activity is then
                // reported as finishing.
                finish();
            }
        });
    }
}
