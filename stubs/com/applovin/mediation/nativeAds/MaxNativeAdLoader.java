// Stand-in for AppLovin MAX (not served): loads at once and hands over a plain native ad view.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Delivers a blank grey view at once, unlike MAX, which fetches a native ad and calls back
     * later.
     */
    public void loadAd() {
        MaxAd ad = () -> adUnitId;
        listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
    }

    /** The stand-in holds nothing for an ad, so there is nothing to release. */
    public void destroy(MaxAd ad) {
    }

    /** Releases the loader: it drops its listener, which holds the screen. */
    public void destroy() {
        listener = null;
    }
}
