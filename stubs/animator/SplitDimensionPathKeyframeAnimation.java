// Stand-in for Lottie's split-dimension path animation under its renamed package: a position animated by separate x and y animations.
package animator;

public class SplitDimensionPathKeyframeAnimation extends KeyframeAnimation {
    public final FloatKeyframeAnimation x;
    public final FloatKeyframeAnimation y;

    public SplitDimensionPathKeyframeAnimation(FloatKeyframeAnimation x, FloatKeyframeAnimation y) {
        super(java.util.Collections.emptyList());
        this.x = x;
        this.y = y;
    }
}
