// Stand-in for the DivKit value a gallery or grid case holds: only its type is used.
package ui.style;

public class GalleryContent {
}
