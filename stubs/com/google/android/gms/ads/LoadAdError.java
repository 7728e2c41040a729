// Stand-in for AdMob's load error (play-services-ads not served): never raised, as stand-in loads succeed.
package com.google.android.gms.ads;

public class LoadAdError {
}
