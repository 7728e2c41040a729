// Stand-in for the ad SDK's reward callback (closed mediation SDK, not served).
package app.ads;

public interface RewardCallback {
    void onUserEarnedReward();
}
