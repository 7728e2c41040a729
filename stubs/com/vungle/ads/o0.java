// Stand-in for the Vungle SDK's full-screen ad listener (Vungle not served): the events a full-screen ad reports.
package com.vungle.ads;

public interface o0 {
    void onAdLoaded(z_2 ad);

    void onAdStart(z_2 ad);

    void onAdImpression(z_2 ad);

    void onAdEnd(z_2 ad);

    void onAdClicked(z_2 ad);

    void onAdLeftApplication(z_2 ad);

    void onAdFailedToLoad(z_2 ad, h3_2 error);

    void onAdFailedToPlay(z_2 ad, h3_2 error);
}
