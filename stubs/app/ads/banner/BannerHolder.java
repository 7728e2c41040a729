// Stand-in for an ad SDK holder of a loaded banner ad (closed mediation SDK, not served).
package app.ads.banner;

public class BannerHolder {
}
