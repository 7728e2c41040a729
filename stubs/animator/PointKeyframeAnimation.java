// Stand-in for Lottie's point, scale and integer keyframe animations under one renamed name: mode 0, 1 or 2 says which.
package animator;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimation {
    public final int mode;

    public PointKeyframeAnimation(List keyframes, int mode) {
        super(keyframes);
        this.mode = mode;
    }
}
