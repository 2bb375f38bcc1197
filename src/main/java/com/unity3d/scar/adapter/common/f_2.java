package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import admodels.AdPlacementInfo;

/**
 * Takes a placement and a handler: b for rewarded ads, a for interstitial ads.
 */
public interface f_2 {
    void b(Context context, AdPlacementInfo adUnitData, ScarRewardedAdHandler handler);
    void a(Context context, AdPlacementInfo adUnitData, ScarInterstitialAdHandler handler);
}
