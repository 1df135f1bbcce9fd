package com.ralrotor.ym.vivo;

import static com.ralrotor.ym.vivo.UnityHostExample.container;
import static com.ralrotor.ym.vivo.UnityHostExample.settle;
import static com.ralrotor.ym.vivo.UnityHostExample.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the messages for one tag in logged order; PurchaseTest reuses this helper.
     */
    static List<String> logs(String tag) {
        List<String> out = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    /**
     * Matches by substring, so a fragment of a JSON message sent to Unity is enough, e.g.
     * "\"type\":\"BANNER\"".
     */
    static long count(String tag, String text) {
        return logs(tag).stream().filter(m -> m.contains(text)).count();
    }

    @Test
    public void startAddsBannerContainersAndPreloadsAds() throws Exception {
        MainActivity activity = UnityHostExample.start();
        // Both banner layers already exist after start but hold nothing, because a preloaded
        // banner is not shown until asked; if a layer were missing, container would return null
        // and this line would throw.
        assertEquals(0, container(activity, Gravity.TOP).getChildCount());
        assertEquals(0, container(activity, Gravity.BOTTOM).getChildCount());
        // The exact list also proves that no onPause was logged while starting.
        assertEquals(List.of("init MainActivity", "onResume MainActivity"), logs("UMGameAgent"));
        assertEquals(1, count("MainActivity", "Banner onAdReady"));
        // Interstitial positions 1 to 4 are each preloaded exactly once at start, and all four
        // report success.
        for (int pos = 1; pos <= 4; pos++) {
            assertEquals(1, count("MainActivity", "预加载插屏广告位：" + pos));
        }
        assertEquals(4, count("MainActivity", "广告加载成功"));
    }

    @Test
    public void bannerMovesReportsClickAndCloseAndIsRemoved() throws Exception {
        MainActivity activity = UnityHostExample.start();
        activity.showBannerAD("BOTTOM");
        settle(100);
        assertEquals(1, container(activity, Gravity.BOTTOM).getChildCount());
        // With no argument the banner goes to the top layer, and it must leave the bottom layer
        // rather than appear in both.
        activity.showBannerAD();
        settle(100);
        assertEquals(0, container(activity, Gravity.BOTTOM).getChildCount());
        assertEquals(1, container(activity, Gravity.TOP).getChildCount());
        tap("广告");
        // The message sent to Unity carries the ad type and the event in return_str.
        assertEquals(1, count("Unity", "\"type\":\"BANNER\",\"return_str\":\"click\""));
        tap("关闭");
        settle(100);
        assertEquals(1, count("Unity", "\"type\":\"BANNER\",\"return_str\":\"closed\""));
        assertEquals(0, container(activity, Gravity.TOP).getChildCount());
        activity.showBannerAD("BOTTOM");  // 关闭后重新加载的Banner
        settle(100);
        assertEquals(1, container(activity, Gravity.BOTTOM).getChildCount());
        activity.closeBannerAD();
        settle(100);
        assertEquals(0, container(activity, Gravity.BOTTOM).getChildCount());
        activity.showBannerAD("BOTTOM");  // 先重新加载
        // Two calls must still give a single view in the layer, not two.
        activity.showBannerAD("BOTTOM");
        settle(100);
        assertEquals(1, container(activity, Gravity.BOTTOM).getChildCount());
    }

    @Test
    public void interstitialShowsClosesAndIsLoadedAgain() throws Exception {
        MainActivity activity = UnityHostExample.start();
        activity.showInteractionAD(2, "复活");
        settle(100);
        assertEquals(0, count("Unity", "\"show\""));  // 300毫秒后才展示
        // A total of 500 ms is past the delay, so the show message has arrived.
        settle(400);
        assertEquals(1, count("Unity", "{\"type\":\"INTERSTITIAL\",\"return_str\":\"2\",\"event\":\"show\",\"code\":200"));
        tap("广告");
        assertEquals(1, count("Unity", "\"return_str\":\"2\",\"event\":\"click\""));
        tap("关闭");
        settle(100);
        assertEquals(1, count("Unity", "\"return_str\":\"2\",\"event\":\"closed\",\"code\":200"));
        // Closing the ad triggers a second preload of the same position, so position 2 has now
        // been preloaded twice.
        assertEquals(2, count("MainActivity", "预加载插屏广告位：2"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialWithoutAdIdFailsThreeTimesThenStops() throws Exception {
        MainActivity activity = UnityHostExample.start();
        // Position 5 has no ad id, so every load fails; within 300 ms the activity tries exactly
        // three times, sending Unity a failed event with code 500 each time, and then stops.
        activity.preloadedInteractionAD(5, "无广告位");
        settle(300);
        assertEquals(3, count("Unity", "\"return_str\":\"5\",\"event\":\"failed\",\"code\":500"));
        assertEquals(3, count("MainActivity", "预加载插屏广告位：5"));
    }

    @Test
    public void dialogCancelClosesAndConfirmShowsInterstitial() throws Exception {
        MainActivity activity = UnityHostExample.start();
        // The dialog offers 取消 and 确定; cancelling only dismisses it, while confirming leads to an
        // interstitial at the given position, and settle(500) waits out the show delay.
        activity.showRewardInteractionAdDialog(1, "复活?");
        settle(50);
        tap("取消");
        settle(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.showRewardInteractionAdDialog(1, "复活?");
        settle(50);
        tap("确定");
        settle(500);
        assertEquals(1, count("Unity", "{\"type\":\"INTERSTITIAL\",\"return_str\":\"1\",\"event\":\"show\""));
    }

    @Test
    public void splashOpensAndFinishesWhenItsAdCloses() throws Exception {
        MainActivity activity = UnityHostExample.start();
        activity.showSplashAd();
        // Robolectric records the intent but does not launch the activity, so the test builds it
        // from that intent and adds it to the list, where tap then treats it as the top window.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashNativeActivity.class.getName(), intent.getComponent().getClassName());
        UnityHostExample.activities.add(Robolectric.buildActivity(SplashNativeActivity.class, intent).setup().get());
        settle(100);
        assertEquals(1, count("SplashNativeActivity", "Splash onAdShow"));
        tap("跳过");
        // Index 1 is the splash activity, the first one added after MainActivity.
        assertTrue(UnityHostExample.activities.get(1).isFinishing());
    }

    @Test
    public void logoutFinishesOnlyWhenConfirmed() throws Exception {
        MainActivity activity = UnityHostExample.start();
        activity.logout();
        settle(50);
        // 继续游戏 dismisses the exit dialog and keeps the game running; only 退出 finishes the
        // activity.
        tap("继续游戏");
        settle(50);
        assertFalse(activity.isFinishing());
        activity.logout();
        settle(50);
        tap("退出");
        settle(50);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showToastShowsText() throws Exception {
        UnityHostExample.start().showToast("你好");
        settle(50);
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }
}
