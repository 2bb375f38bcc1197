// Stand-in for AppLovin MAX's banner view (not served): loads at once and shows a plain coloured strip.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adUnitId = null;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onAdLoaded at once on the caller's thread, unlike MAX, which loads over the network
     * and calls back later.
     */
    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
        if (listener != null) {
            listener.onAdLoaded(() -> adUnitId);
        }
    }
}
