// Stand-in for Lottie's gradient keyframe animation under its renamed package: the keyframes of a gradient value.
package animator;

import java.util.List;

public class GradientKeyframeAnimation extends KeyframeAnimation {
    public GradientKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
