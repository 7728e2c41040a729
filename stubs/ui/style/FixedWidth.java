// Stand-in for the DivKit value a WrappedItem case holds: only its type is used.
package ui.style;

public class FixedWidth {
}
