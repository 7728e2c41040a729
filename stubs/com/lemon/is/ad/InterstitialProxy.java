// Stand-in for the ad proxy's interstitial (closed mediation SDK, not served): holds nothing to free.
package com.lemon.is.ad;

public class InterstitialProxy {
    public void recycle() {
    }
}
