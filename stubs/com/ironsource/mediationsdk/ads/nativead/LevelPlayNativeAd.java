// Stand-in for IronSource's LevelPlay native ad (IronSource not served): no ad network is reached, so its listener calls b, c and e report to no one.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd ad, AdInfo info) {
    }

    public static void e(LevelPlayNativeAd ad, AdInfo info) {
    }

    public static void b(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) {
    }
}
