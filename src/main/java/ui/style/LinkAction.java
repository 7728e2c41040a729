package ui.style;

// This class represents a link action
public final class LinkAction extends Insets {
	// This is a public instance field
	public final Link action;

	// Constructor for the LinkAction class
	public LinkAction(Link link) {
		// The constructor assigns the provided Link object to the local field
		this.action = link;
	}
}
