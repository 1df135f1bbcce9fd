/*
 * Unity host activity that connects game calls to vivo ads, vivo payment and Umeng analytics.
 * onCreate attaches empty top and bottom banner containers to the window, starts Umeng, and builds
 * the interstitial maps. One second later a timer preloads the banner and interstitial slots 1 to
 * 4. Ad objects, retry counters and the last shown slot are static fields shared by the SDK
 * listeners, and SDK work is posted to the UI thread. Ad events go back to Unity as JSON through
 * androidCallUnity. doBuy stores a goods id, and pay posts a signed order to the server before
 * opening the vivo pay screen.
 */
package com.ralrotor.ym.vivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.gamesdk.common.constant.AdInterface;
import com.gamesdk.common.utils.DebugUtil;
import com.gamesdk.common.utils.JsonParser;
import com.gamesdk.common.utils.VivoSignUtils;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 声明：主窗体启动类
 */

public class MainActivity extends UnityPlayerActivity implements AdInterface {

    private static final String LOG_TAG = MainActivity.class.getSimpleName();

    /**
     * One-based goods index: pay reads PayConfig arrays at mPayId - 1. The order response and the
     * pay callback read it later, so they use whatever id the latest doBuy stored.
     */
    private static int mPayId = 1;	// 购买物品的标识

    /**
     * Maps slot 1–4 to its most recent interstitial object; every preload of a slot replaces its
     * entry.
     */
    private static Map<Integer, VivoInterstialAd> mVivoInterstialAdMaps;  // 保存插屏广告对象
    /**
     * Counts consecutive load failures per slot; onAdReady sets the count back to 0 and onAdFailed
     * compares it with retryCount.
     */
    private static Map<Integer, Integer> preloadedInteractionErrorCountMaps;  // 保存插屏广告加载失败次数
    /**
     * Slot number to position ID, filled by initAdPosId before any interstitial preload runs.
     */
    public static Map<Integer, String> mInterstitialAdPosMaps;  // 保存插屏广告ID和CodeId
    /**
     * Null until a preload runs on the UI thread and again after closeBannerAD; while null, the
     * show methods preload instead of displaying.
     */
    private static VivoBannerAd mVivoBanner;  // Banner广告的对象
    private static VivoPayInfo mVivoPayInfo;  // Android的购买信息
    /**
     * Slot passed to the latest showInteractionAD; the show, click and closed events report this
     * value rather than the slot their listener was built for.
     */
    private static int interstitialAdShowIndex = 1; 	// 当前播放，或加载插屏广告值
    /**
     * Shared by banner and interstitial retries: with 3, failure counts 1 and 2 trigger a reload
     * and count 3 stops the chain.
     */
    private static int retryCount = 3; 	// 广告加载失败，重试次数
    private static int preloadedBannerErrorCount = 0; 	// Banner广告预加载失败次数

    private static FrameLayout mBannerTopContainer; 	// Banner广告层在上部
    private static FrameLayout mBannerBottomContainer; 	// Banner广告层在下部

    /**
     * Set in onCreate; every UI-thread hop, toast and SDK call in this class goes through it.
     */
    public static Activity mActivity;  // 主窗体对象

    // 购买后回调
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(String transNo, boolean success, String msg) {
            // On success Unity's BuySuccess receives the goods id as a decimal string, for example
            // "2". A failure only shows a toast.
            if (success) {
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                // Unity 解锁
                UnityPlayer.UnitySendMessage("AndroidCallUnity", "BuySuccess", mPayId + "");
            } else {
                Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    // 插屏广告回调
    private IAdListener interstialAdListener(final int adPosId) {
        // Builds a listener bound to one slot. Failure counting and retries use adPosId, while
        // show, click and closed events use interstitialAdShowIndex.
        return new IAdListener() {
            @Override
            public void onAdShow() {
                DebugUtil.e(LOG_TAG, "广告被曝光");
                androidCallUnity(200, "INTERSTITIAL", String.valueOf(interstitialAdShowIndex), "show", "广告被曝光");
            }

            @Override
            public void onAdReady() {
                DebugUtil.e(LOG_TAG, "广告加载成功回调，表示广告相关的资源已 经加载完毕");
                // Only slots that already have an entry are reset, so a slot that loads on its
                // first try gets no entry.
                if (preloadedInteractionErrorCountMaps.containsKey(adPosId)) {
                    preloadedInteractionErrorCountMaps.put(adPosId, 0);
                }
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                DebugUtil.e(LOG_TAG, "广告加载失败：" + error.mErrorCode + ":" + error.getErrorMsg());
                if (preloadedInteractionErrorCountMaps.containsKey(adPosId)) {
                    // The first failure creates the entry with 1; later failures add 1 to it.
                    preloadedInteractionErrorCountMaps.put(adPosId, preloadedInteractionErrorCountMaps.get(adPosId) + 1);
                } else {
                    preloadedInteractionErrorCountMaps.put(adPosId, 1);
                }

                // Worked case with retryCount 3: failures 1 and 2 each reload the slot, and
                // failure 3 stops. Unity still gets a code 500 "failed" event every time, with the
                // slot number as return_str.
                if (preloadedInteractionErrorCountMaps.get(adPosId) < retryCount) {
                    preloadedInteractionAD(adPosId, "监听中预加载插屏广告位：" + adPosId);
                }
                androidCallUnity(500, "INTERSTITIAL", String.valueOf(adPosId), "failed", "广告加载失败：" + error.mErrorCode + ":" + error.getErrorMsg());
            }

            @Override
            public void onAdClick() {
                DebugUtil.e(LOG_TAG, "广告被点击");
                androidCallUnity(200, "INTERSTITIAL", String.valueOf(interstitialAdShowIndex), "click", "广告被点击");
            }

            @Override
            public void onAdClosed() {
                DebugUtil.e(LOG_TAG, "关闭广告");
                // Reloads the last shown slot so the next show of it has a newly loaded object.
                preloadedInteractionAD(interstitialAdShowIndex, "监听中预加载插屏广告位：" + interstitialAdShowIndex);
                androidCallUnity(200, "INTERSTITIAL", String.valueOf(interstitialAdShowIndex), "closed", "关闭广告");
            }
        };
    }

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set first, because the banner containers and the preloads both go through
        // mActivity.
        mActivity = this;  // 主窗体对象

        // 添加Banner广告层
        addBannerViewToContentView(mActivity, Gravity.TOP);
        // Both containers are attached up front; showBannerAD later decides which one holds the ad
        // view.
        addBannerViewToContentView(mActivity, Gravity.BOTTOM);

        UMConfigure.setLogEnabled(false);
        UMGameAgent.init(this); // 友盟统计初始化

        // Both maps must exist before the timer fires, since the preload and the listeners read
        // and write them.
        mVivoInterstialAdMaps = new HashMap<Integer, VivoInterstialAd>();
        preloadedInteractionErrorCountMaps = new HashMap<Integer, Integer>();

        // Must run before the preloads, which look up each slot's position ID in
        // mInterstitialAdPosMaps.
        initAdPosId();

        // The TimerTask runs on a timer thread; each preload method posts its SDK work to the UI
        // thread itself.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                preloadedBannerAD();	// 预加载Banner广告

                // 预加载插屏广告
                preloadedInteractionAD(1, "插屏_设置");
                preloadedInteractionAD(2, "插屏_复活");
                preloadedInteractionAD(3, "插屏_成功");
                preloadedInteractionAD(4, "插屏_车辆选择");
                cancel();
            }
        }, 1000);
    }

    // 初始化插屏广告Id
    @SuppressLint("UseSparseArrays")
    public void initAdPosId() {
        // 插屏广告id
        mInterstitialAdPosMaps = new HashMap<Integer, String>();
        // Keys 1–4 are the slot numbers used by the onCreate preloads and by Unity's
        // showInteractionAD calls.
        mInterstitialAdPosMaps.put(1, AdIDs.INTERSTITIAL_1);
        mInterstitialAdPosMaps.put(2, AdIDs.INTERSTITIAL_2);
        mInterstitialAdPosMaps.put(3, AdIDs.INTERSTITIAL_3);
        mInterstitialAdPosMaps.put(4, AdIDs.INTERSTITIAL_4);
    }

    // 展示开屏广告
    public void showSplashAd(){
        // Opens SplashNativeActivity above this activity.
        Intent intent = new Intent();
        intent.setClass(mActivity, SplashNativeActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking, paired with onPause.
        UMGameAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 购买，物品ID和物品描述
    @Override
    public void doBuy(int id, String info) {
        // Ids of 0 or less are ignored. id 2, for example, later reads GOODS_PRICE[1] and
        // GOODS_INFO[1].
        if (id > 0) {
            mPayId = id; // 物品的标识
            pay("");  // 发起支付
        }
    }


    // 预加载Banner广告
    @Override
    public void preloadedBannerAD() {
        DebugUtil.e(LOG_TAG, "预加载Banner广告");
        try {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Each call assigns a new banner object to mVivoBanner. Its listener drives
                    // retries and reports clicks and closes to Unity.
                    mVivoBanner = new VivoBannerAd(mActivity, AdIDs.BANNER_POS_ID, new IAdListener() {
                        @Override
                        public void onAdShow() {
                            DebugUtil.e(LOG_TAG, "Banner onAdShow");
                        }

                        @Override
                        public void onAdFailed(VivoAdError error) {
                            DebugUtil.e(LOG_TAG, "Banner AdError: " + error);
                            // Same rule as interstitials: failures 1 and 2 retry and failure 3
                            // stops. Only onAdReady resets the count, so later show calls can
                            // still start fresh preloads.
                            preloadedBannerErrorCount ++;
                            if (preloadedBannerErrorCount < retryCount) {
                                preloadedBannerAD();
                            }
                        }

                        @Override
                        public void onAdReady() {
                            DebugUtil.e(LOG_TAG, "Banner onAdReady");
                            preloadedBannerErrorCount = 0;
                        }

                        @Override
                        public void onAdClick() {
                            DebugUtil.e(LOG_TAG, "Banner onAdClick");
                            androidCallUnity(200, "BANNER", "click", "click", "广告被点击");
                        }

                        @Override
                        public void onAdClosed() {
                            DebugUtil.e(LOG_TAG, "Banner onAdClosed");
                            // Closing triggers a new preload so a later showBannerAD has an object
                            // to display.
                            preloadedBannerAD();
                            androidCallUnity(200, "BANNER", "closed", "closed", "广告被关闭");
                        }
                    });

                    mVivoBanner.setShowClose(true);
                    mVivoBanner.setRefresh(30);  // 30秒滚动
                }
            });
        } catch (Exception ex){
        }
    }

    // 显示Banner广告
    @Override
    public void showBannerAD() {
        DebugUtil.e(LOG_TAG, "展示Banner广告");
        // With no argument the banner goes to the top.
        showBannerAD("TOP");
    }

    // 显示Banner广告
    @Override
    public void showBannerAD(String type) {
        DebugUtil.e(LOG_TAG, "展示Banner广告：" + type);
        // Strings other than "BOTTOM" and "TOP" do nothing; a null type throws
        // NullPointerException at equals.
        if (type.equals("BOTTOM")) {
            showBannerAd2Bottom();
        } else if (type.equals("TOP")) {
            showBannerAd2Top();
        }
    }

    // 关闭Banner广告
    @Override
    public void closeBannerAD() {
        DebugUtil.e(LOG_TAG, "关闭Banner广告");
        // After this mVivoBanner is null, so the next showBannerAD preloads rather than displaying
        // anything.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mVivoBanner != null) {
                    mVivoBanner.destroy();
                    mVivoBanner = null;
                }

                if (null != mBannerTopContainer) {
                    mBannerTopContainer.removeAllViews();
                }
                if (null != mBannerBottomContainer) {
                    mBannerBottomContainer.removeAllViews();
                }
            }
        });
    }

    // 预加载插屏广告位
    @Override
    public void preloadedInteractionAD(final int adPosId, String posDesc) {
        DebugUtil.e(LOG_TAG, "预加载插屏广告位：" + adPosId);

        try {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Replaces the slot's object with a new one whose listener is bound to this
                    // slot. A slot outside 1–4 gets a null position ID from the map.
                    mVivoInterstialAdMaps.put(adPosId, new VivoInterstialAd(mActivity, mInterstitialAdPosMaps.get(adPosId), interstialAdListener(adPosId)));
                    mVivoInterstialAdMaps.get(adPosId).load();
                }
            });

        } catch (Exception ex) {
            DebugUtil.e(LOG_TAG, ex.getMessage());
        }
    }

    // 插屏广告位展现
    @Override
    public void showInteractionAD(int adPosId, String posDesc) {
        // Uses a default delay of 300 ms.
        showInteractionAD(adPosId, 300, posDesc);
    }

    // 多少毫秒后，插屏广告位展现
    @Override
    public void showInteractionAD(final int adPosId, int time, String posDesc) {
        DebugUtil.e(LOG_TAG, "展示插屏广告位：" + adPosId);
        // Set before the delay, so a second call within 300 ms changes which slot the listener
        // events report.
        MainActivity.interstitialAdShowIndex = adPosId;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {

                // If the slot was never preloaded, nothing happens and Unity gets no event.
                if (mVivoInterstialAdMaps != null && mVivoInterstialAdMaps.size() > 0 && mVivoInterstialAdMaps.containsKey(adPosId) && mVivoInterstialAdMaps.get(adPosId) != null) {
                    try {

                        mActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                // The map is read again on the UI thread, so a preload that
                                // replaces the entry meanwhile gets the newer object shown.
                                mVivoInterstialAdMaps.get(adPosId).showAd();
                            }
                        });
                    } catch (Exception ex) {
                        DebugUtil.e(LOG_TAG, ex.getMessage());
                    }
                }
                cancel();
            }
        }, time);
    }

    @Override
    public void logout() {
        // vivo's exit confirmation: confirming finishes this activity, and cancelling leaves it
        // running.
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                mActivity.finish();
            }

            @Override
            public void onExitCancel() {
            }
        });
    }

    @Override
    public void preloadedLogoutAD() {
    }

    // 预加载激励视频广告
    @Override
    public void preloadedRewardVideo(int id, String posDesc) { }

    // 是否显示广告中心
    @Override
    public boolean isShowAdButton() {
        // Always false, as is isShowShopButton below.
        return false;
    }

    // 是否显示商城
    @Override
    public boolean isShowShopButton() {
        return false;
    }

    // 显示激励视频广告位
    @Override
    public void showRewardVideo(int id, String posDesc) {
    }

    // 购买物品
    @SuppressLint("SimpleDateFormat")
    private void pay(String openId) {

        // The same map is the signature input and, through getParams, the POST form body.
        HashMap<String, String> map = new HashMap<String, String>();
        // Price is multiplied by 100 before sending; mPayId 1 reads GOODS_PRICE[0].
        map.put("orderAmount", String.valueOf(PayConfig.GOODS_PRICE[mPayId - 1] * 100)); // 价格，乘以100
        map.put("orderDesc", PayConfig.GOODS_INFO[mPayId - 1]);
        map.put("orderTitle", "道具购买");
        // Order time as 14 digits, year through seconds, in device local time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        map.put("orderTime", sdf.format(new Date()));
        map.put("cpId", "YOUR_VIVO_CP_ID");
        map.put("appId", "YOUR_VIVO_APP_ID");
        // A random UUID with its dashes removed gives a 32-character hex order number.
        map.put("cpOrderNumber", UUID.randomUUID().toString().replaceAll("-", ""));  // 产生随机订单
        map.put("version", "1.0");

        // Computed over the entries present at this point, so signature and signMethod are added
        // afterwards and are not part of the signed set.
        String sign = VivoSignUtils.getVivoSign(map, "YOUR_VIVO_CP_KEY");
        map.put("signature", sign);
        map.put("signMethod", "MD5");

        RequestQueue queue = Volley.newRequestQueue(mActivity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                PayConfig.ORDER_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject = null;
                        try {
                            // A body that is not JSON leaves jsonObject null, and it is passed to
                            // JsonParser as is.
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {

                        }

                        String respCode = JsonParser.getString(jsonObject, "respCode");

                        // Only respCode "200" continues. The server's orderAmount, accessKey and
                        // orderNumber then fill the VivoPayInfo, and the goods text comes from
                        // PayConfig again.
                        if (respCode.equals("200")) {


                            mVivoPayInfo = new VivoPayInfo("道具购买",
                                    PayConfig.GOODS_INFO[mPayId - 1],
                                    JsonParser.getString(jsonObject, "orderAmount"),
                                    JsonParser.getString(jsonObject, "accessKey"),
                                    "YOUR_VIVO_APP_ID",
                                    JsonParser.getString(jsonObject, "orderNumber"),
                                    "");

                            // The result arrives in mVivoPayCallback, which notifies Unity on
                            // success.
                            VivoUnionSDK.pay(mActivity, mVivoPayInfo, mVivoPayCallback);
                        } else {
                            Toast.makeText(mActivity, "获取订单错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP errors only show a toast; Unity is not told.
                        Toast.makeText(mActivity, "获取参数错误", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        queue.add(stringRequest);
        queue.start();
    }


    //创建一个控件，可以在控件添加到布局当中。
    private void addBannerViewToContentView(Context context, int gravity) {
        // Any gravity other than TOP creates the bottom container.
        if (gravity == Gravity.TOP) {
            mBannerTopContainer = new FrameLayout(context);
        } else if (gravity == Gravity.BOTTOM) {
            mBannerBottomContainer = new FrameLayout(context);
        } else {
            mBannerBottomContainer = new FrameLayout(context);
        }
        // Attaching to the decor view's root places the banners over the Unity view.
        ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Centred horizontally and pinned to the top or bottom edge, sized to the ad view.
        layoutParams.gravity = gravity | Gravity.CENTER_HORIZONTAL;

        // The container is created right away, but it is added to the window on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (gravity == Gravity.TOP) {
                    rootView.addView(mBannerTopContainer, layoutParams);
                } else if (gravity == Gravity.BOTTOM) {
                    rootView.addView(mBannerBottomContainer, layoutParams);
                } else {
                    rootView.addView(mBannerBottomContainer, layoutParams);
                }
            }
        });
    }

    private void showBannerAd2Top() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if (mVivoBanner != null) {
                        View adView = mVivoBanner.getAdView();
                        if (adView != null) {
                            // The same ad view is moved between containers, so both are emptied
                            // first. An Android view cannot be added while it still has another
                            // parent.
                            if (mBannerBottomContainer != null) {
                                mBannerBottomContainer.removeAllViews();
                            }
                            if (mBannerTopContainer != null) {
                                mBannerTopContainer.removeAllViews();
                                mBannerTopContainer.addView(adView);
                            }
                        }
                    } else {  // 如果没有，加载数据
                        // With no banner object, this call only starts a preload; Unity must call
                        // show again to display it.
                        preloadedBannerAD();
                    }
                }
            });
        } catch (Exception ex) {
            DebugUtil.e(LOG_TAG, ex.getMessage());
        }
    }

    private void showBannerAd2Bottom() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if (mVivoBanner != null) {
                        // A null ad view leaves both containers unchanged.
                        View adView = mVivoBanner.getAdView();
                        if (adView != null) {
                            if (mBannerTopContainer != null) {
                                mBannerTopContainer.removeAllViews();
                            }
                            if (mBannerBottomContainer != null) {
                                mBannerBottomContainer.removeAllViews();
                                mBannerBottomContainer.addView(adView);
                            }
                        }
                    } else {  // 如果没有，加载数据
                        preloadedBannerAD();
                    }
                }
            });
        } catch (Exception ex) {
            DebugUtil.e(LOG_TAG, ex.getMessage());
        }
    }

    // 传递code/return_str/event/type/msg
    private void androidCallUnity(int code, String type, String returnValue, String event, String msg) {
        // Example: closing the interstitial in slot 2 sends type INTERSTITIAL, return_str "2",
        // event closed, code 200 and msg 关闭广告. Events use code 200, load failures 500.
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("return_str", returnValue);
            json.put("event", event);
            json.put("code", code);
            json.put("msg", msg);

        } catch (JSONException e) {
            DebugUtil.e(LOG_TAG, e.getMessage());
        }

        // If a put failed, the partly filled JSON is still sent to the Unity object
        // AndroidCallUnity, method AndroidSdkResult.
        UnityPlayer.UnitySendMessage("AndroidCallUnity", "AndroidSdkResult", json.toString());
    }

    public void showRewardInteractionAdDialog(final int adPosId, final String information) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // information is both the dialog message and the posDesc passed on. Confirming
                // shows the slot after the default 300 ms, and cancelling just dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(information)
                        .setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                            }
                        })
                        .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                showInteractionAD(adPosId, information);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    public void showToast(final String text) {
        // Posted to the UI thread so Unity can call it from its own thread.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
