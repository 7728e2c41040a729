// Stand-in for an ad SDK holder of a loaded banner ad (closed mediation SDK, not served).
package app.ads.banner;

import app.ads.RewardCallback;

public class RewardedVideoHolder {
    public RewardCallback rewardCallback;
}
