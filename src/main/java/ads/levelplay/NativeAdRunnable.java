/*
 * Defers one of two static LevelPlayNativeAd calls, chosen by an action code, on a stored native
 * ad and its AdInfo until run() is invoked.
 */
package ads.levelplay;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdRunnable implements Runnable {
    public final int action;
    public final LevelPlayNativeAd nativeAd;
    public final AdInfo adInfo;

    public NativeAdRunnable(LevelPlayNativeAd nativeAd, AdInfo adInfo, int i) {
        this.action = i;
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        int i = this.action;
        AdInfo adInfo = this.adInfo;
        LevelPlayNativeAd levelPlayNativeAd = this.nativeAd;
        // Only action 0 selects c; every other code, negatives included, falls through to e with
        // the same ad and info.
        switch (i) {
            case 0:
                LevelPlayNativeAd.c(levelPlayNativeAd, adInfo);
                return;
            default:
                LevelPlayNativeAd.e(levelPlayNativeAd, adInfo);
                return;
        }
    }
}
