/*
 * javax.inject Provider that assembles a new PerfComponents on every get() from seven injected
 * providers, calling each of them once per get() in argument order.
 */
package perf.config;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import cache.AdCache;
import core.AppState;
import factory.AdFactory;
import javax.inject.Provider;
import tracking.AnalyticsTracker;

public final class PerfComponentProvider implements Provider {
    public final Provider adCacheProvider;
    public final Provider adFactoryProvider;
    public final Provider analyticsProvider;
    public final Provider configProvider;
    public final Provider fallbackAdFactoryProvider;
    public final Provider remoteConfigProvider;
    public final Provider sessionProvider;


    /**
     * Arguments bind by position: config, ad factory, ad cache, fallback ad factory, remote
     * config, analytics, session. provider2 and provider4 both yield AdFactory, so swapping them
     * compiles but swaps primary and fallback.
     */
    public PerfComponentProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.configProvider = provider;
        this.adFactoryProvider = provider2;
        this.adCacheProvider = provider3;
        this.fallbackAdFactoryProvider = provider4;
        this.remoteConfigProvider = provider5;
        this.analyticsProvider = provider6;
        this.sessionProvider = provider7;
    }

    @Override
    public final Object get() {
        AppState appState = (AppState) this.configProvider.get();
        return new PerfComponents(appState, (AdFactory) this.adFactoryProvider.get(), (AdCache) this.adCacheProvider.get(),
                (AdFactory) this.fallbackAdFactoryProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get(),
                (AnalyticsTracker) this.analyticsProvider.get(), (SessionManager) this.sessionProvider.get());
    }
}
