// Stand-in for the ad mediation's holder of a loaded interstitial ad (unreached CallbackHub role).
package app.ads.interstitial;

public class InterstitialHolder {
}
