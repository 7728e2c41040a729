// Stand-in for DivKit's edge insets (BaseElement margins; LinkAction is a case of it): only its type is used.
package ui.style;

public class Insets {
}
