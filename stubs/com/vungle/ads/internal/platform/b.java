// Stand-in for a Vungle SDK internal (Vungle not served): no ad network is reached, so this event hook DispatchRunnable posts does nothing.
package com.vungle.ads.internal.platform;

public class b {
    public static void a(b platform, androidx.core.util.Consumer consumer) {
    }
}
