// Stand-in for a Vungle SDK internal (Vungle not served): no ad network is reached, so this event hook DispatchRunnable posts does nothing.
package com.vungle.ads.internal;

public class x_2 {
    public static void e(y_2 target, com.vungle.ads.h3_2 error) {
    }
}
