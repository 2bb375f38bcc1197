// Stand-in for AppLovin MAX (not served): loads at once; a shown ad is displayed and closed at once.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final MaxAd ad;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(ad);
    }

    /**
     * Displays and hides in one call, unlike MAX, which keeps the ad on screen until closed.
     */
    public void showAd(String placement) {
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
