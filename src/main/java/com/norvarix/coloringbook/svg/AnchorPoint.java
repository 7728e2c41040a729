package com.norvarix.coloringbook.svg;

/**
 * Where a region's number is drawn and where the hint centres the view, in page units.
 */
public final class AnchorPoint {
    public final float x;
    public final float y;

    public AnchorPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
