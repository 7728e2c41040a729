// Stand-in for javax.inject.Provider as Firebase's Dagger graph names it: hands out a value.
package p9;

public interface Provider {
    Object get();
}
