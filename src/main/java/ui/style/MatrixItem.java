package ui.style;

// This class represents an item in a matrix
public final class MatrixItem extends ListItem {
	// The actual item stored in the matrix
	public final SettingClickListener item;

	// Constructor to initialize the item in the matrix
	public MatrixItem(SettingClickListener settingClickListener) {
		// Stored as given with no null check.
		this.item = settingClickListener;
	}
}
