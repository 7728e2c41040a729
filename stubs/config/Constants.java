// Stand-in for a renamed library constants holder: the default value a merged pool of ValueHolder (kind 5) starts from.
package config;

public final class Constants {
    public static final Object DEFAULTS = new Object();
}
