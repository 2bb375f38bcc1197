// Stand-in for AppLovin MAX (not served): the plain view a native ad is shown in.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(Math.round(100 * context.getResources().getDisplayMetrics().density));
    }
}
