// Stand-in for vivo's ad SDK (not served, not rebuilt): the banner ad, blue, loaded when made.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.StubAd;
import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd extends StubAd {
    private boolean mShowClose;
    private boolean mDestroyed;
    private View mAdView;

    public VivoBannerAd(Activity activity, String posId, IAdListener listener) {
        super(activity, posId, listener);
        request();
    }

    public void setShowClose(boolean showClose) {
        mShowClose = showClose;
    }

    // 轮播间隔，替身不轮播
    public void setRefresh(int seconds) {
    }

    public View getAdView() {
        if (mAdView == null && isReady() && !mDestroyed) {
            mAdView = createAdView(Color.rgb(21, 101, 192), mShowClose ? "关闭" : null);
        }
        return mAdView;
    }

    public void destroy() {
        mDestroyed = true;
        mAdView = null;
    }
}
