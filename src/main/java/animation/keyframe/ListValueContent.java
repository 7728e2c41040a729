package animation.keyframe;

import animator.FloatKeyframeAnimation;
import animator.KeyframeAnimation;

import java.util.List;

// This class is responsible for supplying content to keyframe animations.
public final class ListValueContent extends ValueHolder {

    // Constructor that initializes the content source with a value and its type.
    public ListValueContent(Object obj, int i) {
        // The type is passed through unchanged, but createAnimation always treats value as a List.
        super(obj, i);  // Call the parent class constructor
    }

    // Creates a keyframe animation using the provided content.
    @Override
    public final KeyframeAnimation createAnimation() {
        // A value that is not a List makes this cast throw ClassCastException.
        return new FloatKeyframeAnimation((List) this.value);
    }
}
