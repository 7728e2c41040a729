package ui.style;

// Declares a class that extends another and has a new instance variable
public final class SlotVariant extends Slot {
	// Public variable of type VariantContent
	public final VariantContent variant;

	// Constructor for the SlotVariant class
	public SlotVariant(VariantContent content) {
		// Sets the new variable to the value passed in as an argument
		variant = content;
	}
}
