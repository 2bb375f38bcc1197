// Stand-in for Unity Ads' SCAR interstitial handler (not served): only its type is used.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
