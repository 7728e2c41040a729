// Stand-in for the DivKit sealed list-item type whose cases are MatrixItem, ReferenceItem, SeparatorItem and LongRangeValidator's kin.
package ui.style;

public abstract class ListItem {
}
