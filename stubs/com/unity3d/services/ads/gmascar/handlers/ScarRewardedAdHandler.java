// Stand-in for Unity Ads' SCAR rewarded handler (not served): only its type is used.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
}
