// Stand-in for Lottie's keyframe animation base under its renamed package (the animatable values make one): it holds the keyframes it runs over.
package animator;

import java.util.List;

public abstract class KeyframeAnimation {
    public final List keyframes;

    protected KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
