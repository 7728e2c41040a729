// Stand-in for a Vungle SDK internal (Vungle not served): no ad network is reached, so this event hook DispatchRunnable posts does nothing.
package com.vungle.ads.internal;

public class r0 {
    public static void b(android.content.Context context, String value) {
    }
}
