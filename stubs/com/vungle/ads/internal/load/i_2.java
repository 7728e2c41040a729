// Stand-in for a Vungle SDK internal (Vungle not served): no ad network is reached, so this event hook DispatchRunnable posts does nothing.
package com.vungle.ads.internal.load;

public class i_2 {
    public static void a(i_2 loader, a_2 result) {
    }
}
