// Stand-in for Firebase Performance's main component (firebase-perf not served): made from its dependencies; it measures nothing here.
package perf.config;

public final class PerfComponents {
    public PerfComponents(core.AppState app, factory.AdFactory configFactory, cache.AdCache installations,
            factory.AdFactory transportFactory, com.google.firebase.perf.config.RemoteConfigManager remoteConfig,
            tracking.AnalyticsTracker configResolver, com.google.firebase.perf.session.SessionManager sessions) {
    }
}
