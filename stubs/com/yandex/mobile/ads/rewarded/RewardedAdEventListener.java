// Stand-in for Yandex Mobile Ads' rewarded listener (not served): the events the stand-in ad reports.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
    void onAdShown();

    void onRewarded(Reward reward);

    void onAdDismissed();
}
