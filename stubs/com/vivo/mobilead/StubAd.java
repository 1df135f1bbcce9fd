// Stand-in for vivo's ad SDK (not served, not rebuilt): what its banner, interstitial and splash
// share. An ad of a null or empty position id fails, any other is ready; its view is one solid
// colour with the word 广告 that reports a tap as a click and its showing when it is on screen.
package com.vivo.mobilead;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public abstract class StubAd {
    protected final Activity mActivity;
    protected final IAdListener mListener;
    private final String mPosId;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected StubAd(Activity activity, String posId, IAdListener listener) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    protected boolean isReady() {
        return mPosId != null && !mPosId.isEmpty();
    }

    /**
     * Nothing is fetched: the result rests only on whether the position id is non-null and
     * non-empty, unlike vivo's SDK, which requests an ad from its servers. The answer is posted to
     * the main thread instead of being given inside this call.
     */
    protected void request() {
        mHandler.post(new Runnable() {
            public void run() {
                if (isReady()) {
                    mListener.onAdReady();
                } else {
                    mListener.onAdFailed(new VivoAdError(402, "没有广告位ID"));
                }
            }
        });
    }

    // 广告视图；closeText不为空时带一个关闭控件
    protected View createAdView(int color, String closeText) {
        final FrameLayout layout = new FrameLayout(mActivity);
        TextView ad = new TextView(mActivity);
        ad.setText("广告");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mListener.onAdClick();
            }
        });
        layout.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (closeText != null) {
            Button close = new Button(mActivity);
            close.setText(closeText);
            close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (layout.getParent() != null) {
                        ((ViewGroup) layout.getParent()).removeView(layout);
                    }
                    mListener.onAdClosed();
                }
            });
            layout.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                mListener.onAdShow();
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
        return layout;
    }
}
