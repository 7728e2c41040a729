// Stand-in for Unity Ads (not served): the show completion states.
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }
}
