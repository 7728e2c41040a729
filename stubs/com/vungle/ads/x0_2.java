// Stand-in for a Vungle SDK internal (Vungle not served): no ad network is reached, so this event hook DispatchRunnable posts does nothing.
package com.vungle.ads;

public class x0_2 {
    public static void b(d1_2 listener, h3_2 error) {
    }
}
