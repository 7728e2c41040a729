// Stand-in for cache.AdCache under its other renamed package (app/perf): the same type.
package e4;

public interface AdCache extends cache.AdCache {
}
