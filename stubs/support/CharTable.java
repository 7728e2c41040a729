// Stand-in for a renamed library character table that ValueHolder reads and drops.
package support;

public final class CharTable {
    public static final char[] CHARS = new char[0];
}
