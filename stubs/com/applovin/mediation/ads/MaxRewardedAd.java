// Stand-in for AppLovin MAX (not served): loads at once; a shown ad plays, rewards and closes at once.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final MaxAd ad;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.ad = () -> adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(ad);
    }

    /**
     * Fires display, video, a reward of 1 and hide in one call, unlike MAX, where the user watches
     * first.
     */
    public void showAd(String placement) {
        listener.onAdDisplayed(ad);
        listener.onRewardedVideoStarted(ad);
        listener.onRewardedVideoCompleted(ad);
        listener.onUserRewarded(ad, () -> 1);
        listener.onAdHidden(ad);
    }
}
