// Stand-in for the Firebase component Provider that Perf's DI graph hands out (renamed; only its type is used).
package factory;

public interface AdFactory {
}
