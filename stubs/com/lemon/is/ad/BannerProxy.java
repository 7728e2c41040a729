// Stand-in for the ad proxy's banner (closed mediation SDK, not served): holds nothing to free.
package com.lemon.is.ad;

public class BannerProxy {
    public void gcBanner() {
    }
}
