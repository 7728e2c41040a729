// Stand-in for Unity Ads' bidding signals (not served): only handed on.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
