// Stand-in for vivo's ad SDK (not served, not rebuilt): the ad listener.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdShow();

    void onAdReady();

    void onAdFailed(VivoAdError error);

    void onAdClick();

    void onAdClosed();
}
