// Stand-in for DivKit's Offsets value of BaseElement (DivKit internal of the ads SDK, not built here): only its type is used.
package ui.style;

public class Offsets {
}
