// Stand-in for Lottie's color keyframe animation under its renamed package: the keyframes of a color value.
package animator;

import java.util.List;

public class ColorKeyframeAnimation extends KeyframeAnimation {
    public ColorKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
