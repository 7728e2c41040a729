// Stand-in for the DivKit sealed type whose case is GalleryItem.
package ui.style;

public abstract class GalleryEntry {
}
