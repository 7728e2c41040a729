// Stand-in for a DivKit range spec whose default LongRangeValidator reads.
package ui.style;

public final class RangeSpec {
    public static final RangeDefault defaultValue = new RangeDefault();
}
