// Stand-in for Lottie's float keyframe animation under its renamed package: the keyframes of a float value.
package animator;

import java.util.List;

public class FloatKeyframeAnimation extends KeyframeAnimation {
    public FloatKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
