// Stand-in for the ad mediation's holder of a rewarded interstitial ad: where its reward goes.
package app.ads.interstitial;

import app.ads.RewardCallback;

public class RewardedAdHolder {
    public RewardCallback rewardCallback;
}
