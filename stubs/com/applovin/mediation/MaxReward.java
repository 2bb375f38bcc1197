// Stand-in for AppLovin MAX (not served): the reward a rewarded ad grants.
package com.applovin.mediation;

public interface MaxReward {
    int getAmount();
}
