// Stand-in for vivo's ad SDK (not served, not rebuilt): the interstitial ad, orange, shown in a
// dialog whose 关闭 button closes it.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import com.vivo.mobilead.StubAd;
import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstialAd extends StubAd {

    public VivoInterstialAd(Activity activity, String posId, IAdListener listener) {
        super(activity, posId, listener);
    }

    public void load() {
        request();
    }

    public void showAd() {
        if (!isReady()) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setView(createAdView(Color.rgb(230, 81, 0), null))
                .setPositiveButton("关闭", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        mListener.onAdClosed();
                    }
                })
                .show();
    }
}
