// Stand-in for Lottie's shape keyframe animation under its renamed package: the keyframes of a shape value.
package animator;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimation {
    public ShapeKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
