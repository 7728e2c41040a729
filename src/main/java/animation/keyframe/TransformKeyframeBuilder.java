/*
 * Carries the nine animatable parts of a transform and its context in fields that cannot be
 * reassigned; it produces no drawable content itself, so consumers read the fields directly.
 */
package animation.keyframe;

import com.airbnb.lottie.LottieDrawable;

import content.Content;
import content.TransformContext;

import layer.Layer;

import model.ContentModel;

// This class holds the animatable values of a transformation
public final class TransformKeyframeBuilder implements ContentModel {

    // Context for the transformation
    public final TransformContext context;

    // Animatable values for different transformation properties
    public final AnimatableValue pathValue;
    /**
     * Position and rotation are ShapeContentFactory values, so the animation each yields depends
     * on that factory's kind; for example, kind 1 gives a PointKeyframeAnimation in mode 0.
     */
    public final ShapeContentFactory positionValue;
    public final ListValueContent sizeValue;
    public final ShapeContentFactory rotationValue;
    public final ListValueContent opacityValue;
    public final ListValueContent trimStartValue;
    public final ListValueContent trimEndValue;
    public final ListValueContent trimOffsetValue;

    // Constructor for the TransformKeyframeBuilder
    public TransformKeyframeBuilder(TransformContext transformContext, AnimatableValue animatableValue, ShapeContentFactory shapeContentFactory, ListValueContent listValueContent, ShapeContentFactory shapeContentFactory2, ListValueContent listValueContent2, ListValueContent listValueContent3, ListValueContent listValueContent4, ListValueContent listValueContent5) {
        // Arguments are assigned by position, and the five ListValueContent parameters share one
        // type, so swapping two of them still compiles and silently mixes properties such as
        // opacity and trim end.
        this.context = transformContext;
        this.pathValue = animatableValue;
        this.positionValue = shapeContentFactory;
        this.sizeValue = listValueContent;
        this.rotationValue = shapeContentFactory2;
        this.opacityValue = listValueContent2;
        this.trimStartValue = listValueContent3;
        this.trimEndValue = listValueContent4;
        this.trimOffsetValue = listValueContent5;
    }

    /**
     * Callers receive null for any drawable and layer, so they must handle a missing content.
     */
    @Override
    public final Content toContent(LottieDrawable drawable, Layer layer) {
        // Always returns null.
        return null;
    }
}
