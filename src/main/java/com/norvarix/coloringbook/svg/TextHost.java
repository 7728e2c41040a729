package com.norvarix.coloringbook.svg;

import android.graphics.Paint;

/**
 * Holds the paint state text is measured with.
 */
public final class TextHost {
    public RenderState renderState;

    /** The paints in force while drawing. */
    public static final class RenderState {
        public Paint fillPaint;
    }
}
