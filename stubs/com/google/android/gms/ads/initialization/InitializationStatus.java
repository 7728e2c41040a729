// Stand-in for AdMob's init status (play-services-ads not served): carries nothing here.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
