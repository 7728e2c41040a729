// Stand-in for the ad SDK's ad unit key (closed mediation SDK, not served): its name.
package app.ads;

public class AdKey {
    public String name;
}
