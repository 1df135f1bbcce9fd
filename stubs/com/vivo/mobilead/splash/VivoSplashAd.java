// Stand-in for vivo's ad SDK (not served, not rebuilt): the splash ad, green, loaded when made,
// with a 跳过 control that closes it.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.StubAd;
import com.vivo.mobilead.listener.IAdListener;

public class VivoSplashAd extends StubAd {

    public VivoSplashAd(Activity activity, String posId, IAdListener listener) {
        super(activity, posId, listener);
        request();
    }

    public View getAdView() {
        return createAdView(Color.rgb(46, 125, 50), "跳过");
    }
}
