package ui.style;

// Class that represents a circle shape
public final class CircleShape extends ShapeEntity {
	// Instance variable of the circle shape's data
	public final Circle endpoint;

	// Constructor that takes the circle data as an argument
	public CircleShape(Circle circle) {
		// Assigning the provided circle to the instance variable
		endpoint = circle;
	}
}
