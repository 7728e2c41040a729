// Stand-in for DivKit's Hashable: a value's content hash.
package app.error;

public interface Hashable {
    int hash();
}
