// Stand-in for a DivKit limit spec whose default LongRangeValidator reads.
package ui.style;

public final class LimitSpec {
    public static final RangeDefault defaultValue = new RangeDefault();
}
