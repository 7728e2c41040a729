package ui.style;

// This class represents an item with a border in a UI
public final class BorderItem extends WrappedItem {
	// The item to be wrapped in a border
	public final BorderSpec item;

	// The constructor that initializes the item to be wrapped in the border
	public BorderItem(BorderSpec borderSpec) {
		// Assign the provided item to the `item` variable
		item = borderSpec;
	}
}
