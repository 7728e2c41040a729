// Stand-in for the ad mediation's holder of a rewarded banner ad: where its reward goes.
package app.ads.banner;

import app.ads.RewardCallback;

public class RewardedVideoHolder {
    public RewardCallback rewardCallback;
}
