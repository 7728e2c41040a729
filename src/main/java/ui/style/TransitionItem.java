package ui.style;

// Class that represents an item in a transition
public final class TransitionItem extends WrappedItem {
	// Public variable to hold the item itself
	public final Transition item;

	// Constructor that takes an object of type Transition as an argument
	public TransitionItem(Transition transition) {
		// Set the variable to the object passed in as an argument
		item = transition;
	}
}
