// Stand-in for the ad mediation's holder of a loaded nativead ad (unreached CallbackHub role).
package app.ads.nativead;

public class NativeHolder {
}
