// Stand-in for a Vungle SDK internal (Vungle not served): no ad network is reached, so this event hook DispatchRunnable posts does nothing.
package com.vungle.ads;

public class c0_2 {
    public static void f(d0_2 ad, h3_2 error) {
    }
}
