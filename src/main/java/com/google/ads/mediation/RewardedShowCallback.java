package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import admob.LoadedAd;
import ads.callbacks.RewardedCallbackHolder;

/**
 * Reports one AdMob rewarded show to its placement's callback: 2 when seen, 1 when closed (with 1
 * if the reward was earned), and a failed show as -1.
 */
public final class RewardedShowCallback extends FullScreenContentCallback {
    public final LoadedAd ad;
    public final RewardedCallbackHolder holder;

    public RewardedShowCallback(LoadedAd ad, RewardedCallbackHolder holder) {
        this.ad = ad;
        this.holder = holder;
    }

    @Override
    public void onAdImpression() {
        holder.callback.onAdError(2, 0, holder.placement);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.callback.onAdError(1, ad.rewardGranted ? 1 : 0, holder.placement);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        holder.onAdError(-1, String.valueOf(error));
    }
}
