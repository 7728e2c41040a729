// Stand-in for the ad proxy's Yandex unit table (closed mediation SDK, not served): unit id to kind (2 rewarded, 3 banner, others interstitial).
package com.lemon.is.md.yandex;

import java.util.HashMap;

public class YandexAdRegistry {
    public static final HashMap<String, Integer> adUnitTypes = new HashMap<>();
}
