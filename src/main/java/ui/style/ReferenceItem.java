package ui.style;

// Defines a class that represents a reference to an item
public final class ReferenceItem extends ListItem {
	// Holds a reference to an item of type Reference
	public final Reference item;

	// Constructor that takes an item of type Reference as a parameter
	public ReferenceItem(Reference reference) {
		// Assigns the provided item to the `item` field
		item = reference;
	}
}
