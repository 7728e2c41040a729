/*
 * Exposes ConfigRegistry.getInstance(), taken once at class initialization, as the static config.
 */
package perf.config;

import perfconfig.ConfigSource;
import registry.ConfigRegistry;

public final class PerfConfigHolder implements ConfigSource {
    public static final ConfigRegistry config = ConfigRegistry.getInstance();
}
