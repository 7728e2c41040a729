// Stand-in for the DivKit link that LinkAction holds: only its type is used.
package ui.style;

public class Link {
}
