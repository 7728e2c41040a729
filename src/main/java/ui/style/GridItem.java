package ui.style;

// This class represents a single item in a grid
public final class GridItem extends GridEntry {
	// The item field represents the data stored within the grid item
	public final GridCell item;

	// Constructor that takes the item as a parameter
	public GridItem(GridCell cell) {
		// The passed item is assigned to the local field
		item = cell;
	}
}
