// Stand-in for the DivKit sealed type whose case is GridItem.
package ui.style;

public abstract class GridEntry {
}
