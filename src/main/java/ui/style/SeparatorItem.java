package ui.style;

// This class represents an item with an associated separator
public final class SeparatorItem extends ListItem {
	// The item field holds a reference to an object of type Separator
	public final Separator item;

	// Constructor to initialize the item field with an object of type Separator
	public SeparatorItem(Separator separator) {
		// Assignment of the argument to the object's internal field `item`
		this.item = separator;
	}
}
