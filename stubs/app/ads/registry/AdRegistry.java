// Stand-in for the ad mediation's registry of loaded ad holders, by placement name.
package app.ads.registry;

import java.util.HashMap;

public class AdRegistry {
    public final HashMap<String, Object> holders = new HashMap<>();
}
