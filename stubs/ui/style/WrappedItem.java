// Stand-in for the DivKit sealed type whose cases are BorderItem, FixedWidthItem and TransitionItem.
package ui.style;

public abstract class WrappedItem {
}
