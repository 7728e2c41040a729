// Stand-in for a Unity Ads internal (Unity Ads not served): no ad network is reached, so this hook DispatchRunnable posts does nothing.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void a(ShowOperationState state, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState completion) {
    }

    public static void b(ShowOperationState state, String value) {
    }
}
