// Stand-in for the ad mediation's holder of a rewarded nativead ad: where its reward goes.
package app.ads.nativead;

import app.ads.RewardCallback;

public class RewardedNativeHolder {
    public RewardCallback rewardCallback;
}
