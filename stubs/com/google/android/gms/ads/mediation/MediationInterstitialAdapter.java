// Stand-in for AdMob's mediation interstitial adapter type (play-services-ads not served).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
