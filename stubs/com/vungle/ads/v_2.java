// Stand-in for the Vungle SDK's interstitial listener (Vungle not served): the full-screen events.
package com.vungle.ads;

public interface v_2 extends o0 {
}
