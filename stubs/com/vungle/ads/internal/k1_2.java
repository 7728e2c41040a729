// Stand-in for a Vungle SDK internal (Vungle not served): no ad network is reached, so this event hook DispatchRunnable posts does nothing.
package com.vungle.ads.internal;

public class k1_2 {
    public static void b(com.vungle.ads.k0_2 ad, com.vungle.ads.h3_2 error) {
    }

    public static void c(k1_2 owner, com.vungle.ads.k0_2 ad) {
    }
}
