package ui.style;

// Defines a class named RectangleShape that extends the ShapeEntity class
public final class RectangleShape extends ShapeEntity {
	// Public instance variable holding the rectangle data
	public final Rectangle endpoint;

	// Constructor that takes the rectangle data as an argument
	public RectangleShape(Rectangle rectangle) {
		// Sets the instance variable to the passed in rectangle
		endpoint = rectangle;
	}
}
