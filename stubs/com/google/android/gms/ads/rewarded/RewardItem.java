// Stand-in for AdMob's reward (play-services-ads not served): the app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
