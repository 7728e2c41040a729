// Stand-in for Firebase Perf's config registry singleton (renamed internal; not MapSnapshot's registry).
package registry;

public class ConfigRegistry {
    private static final ConfigRegistry INSTANCE = new ConfigRegistry();

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }
}
