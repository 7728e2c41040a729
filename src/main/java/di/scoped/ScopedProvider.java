package di.scoped;

/**
 * Caches the first value returned by the delegate provider.
 */
public final class ScopedProvider implements javax.inject.Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile javax.inject.Provider factory;
    public volatile Object instance = UNINITIALIZED;

    @Override
    public Object get() {
        // Double-checked locking: the volatile instance makes the unlocked read see a fully
        // published value. instance starts as UNINITIALIZED, so the first call asks factory.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();

                    // factory.get can re-enter get on this thread and store a value; a different
                    // object there means a circular dependency.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                + "different results: " + currentInstance + " & " + result + ". This is likely "
                                + "due to a circular dependency.");
                    }

                    instance = result;

                    // Null out the reference to the provider. We are never going to need it again,
                    // so we can make it eligible for GC.
                    factory = null;
                }
            }
        }
        return result;
    }
}
