package ui.style;

// Enumeration to represent the extents of radial gradients
public enum RadialExtent {
	// Individual cases for radial gradient extents
	NEAREST_CORNER("nearest_corner"),
	FARTHEST_CORNER("farthest_corner"),
	NEAREST_SIDE("nearest_side"),
	/**
	 * Values use underscores, e.g. "farthest_side", not hyphens, so any string matching against
	 * these must use that form.
	 */
	FARTHEST_SIDE("farthest_side");

	// Shared static instance
	public static final EnumConverter defaultConfig = new EnumConverter(14, 0);

	// Method to return the string value of a radial gradient extent
	public static final String getValue(RadialExtent radialExtent) {
		// Accessing the `value` property for the specific radial gradient extent
		return radialExtent.value;
	}

	// String representation of the radial gradient extent
	private final String value;

	// Constructor to initialize the radial gradient extent with a string value
	private RadialExtent(String str) {
		// Setting the `value` property to the provided string
		this.value = str;
	}
}
