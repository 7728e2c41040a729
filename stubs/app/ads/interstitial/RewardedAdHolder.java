// Stand-in for an ad SDK holder of a loaded interstitial ad (closed mediation SDK, not served).
package app.ads.interstitial;

import app.ads.RewardCallback;

public class RewardedAdHolder {
    public RewardCallback rewardCallback;
}
