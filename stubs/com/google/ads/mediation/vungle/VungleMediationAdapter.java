// Stand-in for the Vungle AdMob mediation adapter (not served): its log tag and the AdError a Vungle error becomes.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.h3_2;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";

    public static AdError getAdError(h3_2 error) {
        return new AdError(error.code, error.getMessage(), "com.vungle.ads");
    }
}
