// Stand-in for the default config of a library type registry (renamed internal): the one shared instance.
package defaults;

public final class DefaultConfig implements config.ImageLoaderConfig {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
}
