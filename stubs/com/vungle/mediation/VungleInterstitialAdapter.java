// Stand-in for the Vungle AdMob adapter (not served): holds the AdMob listener its forwarders report to (k and j read it).
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter implements MediationInterstitialAdapter {
    public MediationInterstitialListener listener;

    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }

    public static MediationInterstitialListener j(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }
}
