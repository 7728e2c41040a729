// Stand-in for the ad proxy's cache of loaded Yandex ads (closed mediation SDK, not served).
package com.lemon.is.md.yandex;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AdCache {
    public static final ConcurrentLinkedQueue<Object> loadedAds = new ConcurrentLinkedQueue<>();
}
