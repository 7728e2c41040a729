package animation.keyframe;

import animator.KeyframeAnimation;

import java.util.List;

// Interface for values that can be animated
public interface AnimatableValue {
	// Creates an animation for the animatable value
	KeyframeAnimation createAnimation();

	// Retrieves the keyframes that define the animation
	List getKeyframes();

	// Checks if the animatable value is static (not animating)
	boolean isStatic();
}
