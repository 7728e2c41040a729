// Stand-in for the ad SDK's registry of loaded ad holders by unit name (closed mediation SDK, not served).
package app.ads.registry;

import java.util.HashMap;

public class AdRegistry {
    public final HashMap<String, Object> holders = new HashMap<>();
}
