// Stand-in for a Unity Ads internal (Unity Ads not served): no ad network is reached, so this hook DispatchRunnable posts does nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void b(BiddingBaseManager manager, String value) {
    }

    public static void c(BiddingBaseManager manager, com.unity3d.services.ads.gmascar.models.BiddingSignals signals) {
    }
}
