// Stand-in for the config type a library type registry is made with (renamed internal; only handed on).
package config;

public interface ImageLoaderConfig {
}
