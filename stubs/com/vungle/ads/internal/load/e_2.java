// Stand-in for a Vungle SDK internal (Vungle not served): no ad network is reached, so this event hook DispatchRunnable posts does nothing.
package com.vungle.ads.internal.load;

public class e_2 {
    public static void b(i_2 loader, com.vungle.ads.internal.downloader.n_2 request) {
    }
}
