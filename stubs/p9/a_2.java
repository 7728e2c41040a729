// Stand-in for p9.Provider under its other obfuscated name (ScopedProvider): the same interface.
package p9;

public interface a_2 extends Provider {
}
