package ui.style;

// Enum members representing possible values for link targets
public enum LinkTarget {
	// Members with their string values
	SELF("_self"),
	BLANK("_blank");

	// Shared static instance
	public static final ScaleListener defaultConfig = new ScaleListener(12, 0);

	// Static method to get string value of enum
	public static final String getValue(LinkTarget linkTarget) {
		// No null check, so a null linkTarget throws NullPointerException; returns the
		// constructor's string.
		return linkTarget.value;
	}

	// Private variable to hold string value
	private final String value;

	// Constructor to bind string value with enum member
	private LinkTarget(String str) {
		this.value = str;
	}
}
