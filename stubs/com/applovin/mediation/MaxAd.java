// Stand-in for AppLovin MAX (not served): an ad the stand-in SDK loaded.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
