package ui.style;

// This class represents an item in a gallery
public final class GalleryItem extends GalleryEntry {
	// A reference to the item represented by this gallery item
	public final GalleryContent item;

	// Constructor that initializes the item field with a reference to a GalleryContent object
	public GalleryItem(GalleryContent content) {
		// Stored as given with no null check.
		item = content;
	}
}
