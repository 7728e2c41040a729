// Stand-in for the ad mediation's placement key (unreached CallbackHub role): the placement's name.
package app.ads;

public class AdKey {
    public String name;
}
