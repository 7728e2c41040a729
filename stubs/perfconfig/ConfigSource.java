// Stand-in for a Firebase Perf config source marker (renamed internal; PerfConfigHolder implements it).
package perfconfig;

public interface ConfigSource {
}
