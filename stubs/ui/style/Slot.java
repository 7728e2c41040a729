// Stand-in for the DivKit sealed slot type whose cases are ChildSlot and SlotVariant.
package ui.style;

public abstract class Slot {
}
