// Stand-in for the Vungle SDK's base ad (Vungle not served): the ad an event is about.
package com.vungle.ads;

public class z_2 {
}
