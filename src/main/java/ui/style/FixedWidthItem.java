package ui.style;

// This class represents an item with a fixed width within a user interface
public final class FixedWidthItem extends WrappedItem {
	// Item variable to store the actual item with a fixed width
	public final FixedWidth item;

	// Constructor to initialize the FixedWidthItem with its item
	public FixedWidthItem(FixedWidth fixedWidth) {
		// Assigning the item to the local item variable
		item = fixedWidth;
	}
}
