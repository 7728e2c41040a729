// Stand-in for DivKit's slot content that the Slot cases hold: only its type is used.
package ui.style;

public class SlotContent {
}
