// Stand-in for the ad mediation's reward callback that the rewarded holders hand a reward to.
package app.ads;

public interface RewardCallback {
    void onUserEarnedReward();
}
