// Stand-in for a Vungle SDK internal (Vungle not served): no ad network is reached, so this event hook DispatchRunnable posts does nothing.
package com.vungle.ads.internal.util;

public class i_2 {
    public static void a(android.content.Context context, i_2 util) {
    }
}
