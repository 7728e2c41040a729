/*
 * Sums text widths: each onMessage call adds the width of the given string, measured with the
 * host's fill paint, to the public width field, which starts at 0.
 */
package com.norvarix.coloringbook.svg;

import animation.keyframe.ValueHolder;

public final class TextWidthMeasurer extends ValueHolder {
    public float width = 0.0f;
    public final TextHost host;

    public TextWidthMeasurer(TextHost TextHost) {
        super(TextHost);
        host = TextHost;
    }

    /** A text measurer shares ValueHolder with Lottie's values but has no animation. */
    @Override
    public final animator.KeyframeAnimation createAnimation() {
        return null;
    }

    @Override
    public final void   onMessage(String message) {
        float f = width;
        TextHost textHost = host;
        // The paint is read on every call, so each string is measured with the fill paint current
        // at that moment.
        width = f + textHost.renderState.fillPaint.measureText(message);
    }
}
