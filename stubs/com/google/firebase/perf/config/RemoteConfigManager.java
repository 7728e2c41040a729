// Stand-in for Firebase Perf's RemoteConfigManager (firebase-perf not served): the one shared instance, with no remote config.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
