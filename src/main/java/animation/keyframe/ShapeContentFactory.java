package animation.keyframe;

import animator.ColorKeyframeAnimation;
import animator.GradientKeyframeAnimation;
import animator.KeyframeAnimation;
import animator.PointKeyframeAnimation;
import animator.ShapeKeyframeAnimation;
import animator.TextKeyframeAnimation;

import java.util.List;

import keys.AttributeKey;
import keys.ConfigKey;
import keys.PooledKey;
import keys.SizeKey;

// Creates keyframe animations or pooled keys depending on its kind.
public final class ShapeContentFactory extends ValueHolder {
    /**
     * kind drives two different mappings: the animation type in createAnimation and the key type
     * in createEvaluator.
     */
    public final int kind;

    // Constructor that initializes the holder with type 1 and stores the kind.
    public ShapeContentFactory(int i) {
        // Type 1 makes the parent hold an ArrayDeque, not a List. On this form, createAnimation
        // and getKeyframes throw ClassCastException.
        super(1);
        this.kind = i;
    }

    // Constructor that initializes the factory with a list of keyframes and its kind.
    public ShapeContentFactory(List list, int i) {
        // Type 0 holds the keyframe list, and toString prints it as "values=[...]".
        super(list, 0);  // Call the parent class constructor
        this.kind = i;
    }

    @Override
    public KeyframeAnimation createAnimation() {
        // Creates different types of keyframe animations based on the kind.
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                return new ColorKeyframeAnimation((List) obj);
            case 1:
                return new PointKeyframeAnimation((List) obj, 0);  // Mode 0
            case 2:
                return new GradientKeyframeAnimation((List) obj);
            case 3:
                return new PointKeyframeAnimation((List) obj, 1);  // Mode 1
            case 4:
                return new PointKeyframeAnimation((List) obj, 2);  // Mode 2
            case 5:
                return new ShapeKeyframeAnimation((List) obj);
            // Any kind above 5, or a negative kind, produces a text animation.
            default:
                return new TextKeyframeAnimation((List) obj);
        }
    }

    public PooledKey createEvaluator() {
        // Creates a key bound to this holder based on the kind.
        switch (this.kind) {
            case 0:
                return new AttributeKey(this);
            case 1:
                return new ConfigKey(this);
            // Every kind other than 0 and 1 yields a SizeKey.
            default:
                return new SizeKey(this);
        }
    }
}
