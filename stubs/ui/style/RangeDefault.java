// Stand-in for the default value a DivKit range spec holds (LongRangeValidator reads and drops it).
package ui.style;

public class RangeDefault {
}
