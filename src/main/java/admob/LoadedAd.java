package admob;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * One loaded AdMob ad waiting in AdQueueManager's ready deques: an interstitial or a rewarded ad,
 * and whether the user earned the reward during its current show.
 */
public final class LoadedAd {
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public boolean rewardGranted;
}
