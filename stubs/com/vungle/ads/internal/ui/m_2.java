// Stand-in for a Vungle SDK internal (Vungle not served): no ad network is reached, so this event hook DispatchRunnable posts does nothing.
package com.vungle.ads.internal.ui;

public class m_2 {
    public static void b(m_2 client, android.webkit.WebView view) {
    }
}
