package ui.style;

// Slot variant that holds slot content
public final class ChildSlot extends Slot {
	// Instance variable to hold the slot content
	public final SlotContent slot;

	// Constructor to assign the slot content to the ChildSlot instance
	public ChildSlot(SlotContent content) {
		// Assign the provided content to the local field
		slot = content;
	}
}
