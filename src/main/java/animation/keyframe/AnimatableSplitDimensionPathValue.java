/*
 * Combines two float keyframe sources, one for x and one for y, into a single path animation that
 * counts as static only when both axes are static.
 */
package animation.keyframe;

import animator.FloatKeyframeAnimation;
import animator.KeyframeAnimation;
import animator.SplitDimensionPathKeyframeAnimation;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final ListValueContent xValue;
    public final ListValueContent yValue;

    public AnimatableSplitDimensionPathValue(ListValueContent listValueContent, ListValueContent listValueContent2) {
        this.xValue = listValueContent;
        this.yValue = listValueContent2;
    }

    @Override // animation.keyframe.AnimatableValue
    public final KeyframeAnimation createAnimation() {
        // The casts hold because ListValueContent.createAnimation returns a
        // FloatKeyframeAnimation; each call builds new animations, so repeated calls share no
        // state.
        return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) this.xValue.createAnimation(), (FloatKeyframeAnimation) this.yValue.createAnimation());
    }

    @Override // animation.keyframe.AnimatableValue
    public final List getKeyframes() {
        // No combined keyframe list exists, so callers have to rely on isStatic or
        // createAnimation.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // animation.keyframe.AnimatableValue
    public final boolean isStatic() {
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
