/*
 * Holds an SVG image element's position, size, link and optional transform matrix. setTransform
 * stores the matrix it is given.
 */
package com.norvarix.coloringbook.svg;

import android.graphics.Matrix;

public final class ImageElement extends SvgBaseElement implements Transformable {
    public SvgLength x;
    public SvgLength y;
    public SvgLength width;
    public SvgLength height;
    public String href;
    public Matrix transform;

    @Override
    public final void setTransform(Matrix matrix) {
        this.transform = matrix;
    }

    @Override
    public final String getElementName() {
        return "image";
    }
}
