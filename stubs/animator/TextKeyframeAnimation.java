// Stand-in for Lottie's text keyframe animation under its renamed package: the keyframes of a text value.
package animator;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation {
    public TextKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
