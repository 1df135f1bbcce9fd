/*
 * Declares the calls that the game's scripts make through Unity: buying an item, preloading,
 * showing and closing banner, interstitial and reward-video ads, logging out, and two yes-or-no
 * queries on whether the ad and shop buttons appear.
 */
package com.gamesdk.common.constant;

/**
 * 声明：游戏脚本通过Unity调用的广告、支付接口
 */

public interface AdInterface {

    void doBuy(int id, String info);

    void preloadedBannerAD();

    void showBannerAD();

    void showBannerAD(String type);

    void closeBannerAD();

    void preloadedInteractionAD(int adPosId, String posDesc);

    void showInteractionAD(int adPosId, String posDesc);

    void showInteractionAD(int adPosId, int time, String posDesc);

    void logout();

    void preloadedLogoutAD();

    void preloadedRewardVideo(int id, String posDesc);

    boolean isShowAdButton();

    boolean isShowShopButton();

    void showRewardVideo(int id, String posDesc);
}
