// Stand-in for the ad mediation's holder of a loaded banner ad (unreached CallbackHub role).
package app.ads.banner;

public class BannerHolder {
}
