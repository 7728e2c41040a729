package ui.style;

import app.error.Hashable;

// Abstract class representing a shape
public abstract class ShapeEntity implements Hashable {
	public static final EnumConverter defaultConfig = new EnumConverter(23, 0);
	public Integer cachedHash;

	// Method to compute a hash code for the shape object
	public final int hash() {
		// Check if the hash code has already been cached
		Integer num = this.cachedHash;
		// The cache is a plain non-final field with no locking. Concurrent first calls may each
		// compute and store the hash.
		if (num != null) {
			// Return the cached hash code
			return num.intValue();
		}
		// Compute the hash code based on the type of shape
		int computedHash;
		// Offsets 31 and 62 separate a rectangle from a circle with equal endpoint hashes. Any
		// other subclass reaches the throw.
		if (this instanceof RectangleShape) {
			// Hash code for a rectangle shape
			computedHash = ((RectangleShape) this).endpoint.hash() + 31;
		} else if (this instanceof CircleShape) {
			// Hash code for a circle shape
			computedHash = ((CircleShape) this).endpoint.hash() + 62;
		} else {
			// If the shape type is not recognized, throw an exception
			throw new kotlin.NoWhenBranchMatchedException();
		}
		// Cache the computed hash code for future use
		this.cachedHash = Integer.valueOf(computedHash);
		return computedHash;
	}
}
