package ui.style;

import com.yandex.div.json.expressions.f_2;

import java.util.List;

// Interface for base elements of user interface components
public interface BaseElement {
	// Getters for various user interface elements' properties
	List getExtensions();
	Border getBorder();  // Border properties
	List getDisappearActions();  // Actions to perform when the element disappears
	f_2 getAlignmentHorizontal();  // Horizontal alignment
	PropertySet getFocus();  // Focus management
	f_2 getLetterSpacing();  // Letter spacing
	List getItems();  // Items contained within the element
	List getBackground();  // Background properties
	Size getHeight();  // Height of the element
	String getId();  // Unique identifier for the element

	// Getter for the element's visibility
	f_2 getVisibility();
	Size getWidth();  // Width of the element
	List getTransitions();  // Transitions for element appearance changes
	f_2 getVisibilityAction();  // Actions related to visibility
	f_2 getAccessibility();  // Accessibility options

	// Getter for the element's layout
	Layout getLayout();
	Aspect getAspect();  // Aspect ratio of the element
	PropertySet getCustomProps();  // Customizable properties

	/**
	 * Like the other list getters, this returns a raw List, so the compiler does not check element
	 * types and callers cast each entry.
	 */
	List getVariables();
	f_2 getAlignmentVertical();  // Vertical alignment
	List getAnimators();  // Animations applied to the element
	Paddings getPaddings();  // Padding around the element's content
	Insets getMargins();  // Margins around the element
	Offsets getOffsets();  // Offsets applied to the element's position
	/**
	 * Uses the same Insets type as getMargins, so mixing up the two getters still compiles.
	 */
	Insets getSeparatorMargins();  // Margins for separators between elements

	// Getter for the element's transformation
	Transform getTransform();
}
