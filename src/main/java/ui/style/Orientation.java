package ui.style;

// Enum to represent different orientations of ui elements
public enum Orientation {
	// Possible orientations with associated string values
	VERTICAL("vertical"),
	HORIZONTAL("horizontal"),
	OVERLAP("overlap");

	// Shared static instance
	public static final splash.SplashCountdownTimer defaultConfig = new splash.SplashCountdownTimer(10, 0);

	// Function to retrieve the string value of an orientation enum member
	public static final String getValue(Orientation orientation) {
		// A null orientation throws NullPointerException. Otherwise returns the lowercase string
		// given to the constructor, e.g. "horizontal".
		return orientation.value;
	}

	// String representation of the orientation
	private final String value;

	// Initializer to store the string value in the enum
	private Orientation(String str) {
		this.value = str;
	}
}
