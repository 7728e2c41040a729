// Stand-in for an obfuscated merged helper (not AppLovin's): p puts two int values under their keys.
package com.applovin.impl;

import java.util.Map;

public class ks {
    public static void p(int first, Map map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}
