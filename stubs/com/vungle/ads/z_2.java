// Stand-in for the Vungle SDK's base ad (Vungle not served): the ad an event is about; a(ad, error) is its failure hook.
package com.vungle.ads;

public class z_2 {
    /** Reports a load failure to the ad's listener: no ad network is reached here, so there is none. */
    public static void a(z_2 ad, h3_2 error) {
    }
}
