// Stand-in for the Firebase installations API that Perf's DI graph hands out (renamed; only its type is used).
package cache;

public interface AdCache {
}
