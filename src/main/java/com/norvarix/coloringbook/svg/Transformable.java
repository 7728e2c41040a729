package com.norvarix.coloringbook.svg;

import android.graphics.Matrix;

/**
 * An element that can take a transform.
 */
public interface Transformable {
    void setTransform(Matrix matrix);
}
