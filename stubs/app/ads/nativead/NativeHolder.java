// Stand-in for an ad SDK holder of a loaded nativead ad (closed mediation SDK, not served).
package app.ads.nativead;

public class NativeHolder {
}
