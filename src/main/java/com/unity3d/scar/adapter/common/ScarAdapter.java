/*
 * Loads either ad format for one placement. Each call receives the context, the placement and
 * query ids, and the handler for that format.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import admodels.AdPlacementInfo;

/**
 * Loads a placement's rewarded or interstitial ad for its handler.
 */
public interface ScarAdapter {
    void loadRewardedAd(Context context, AdPlacementInfo adUnitData, ScarRewardedAdHandler handler);
    void loadInterstitialAd(Context context, AdPlacementInfo adUnitData, ScarInterstitialAdHandler handler);
}
