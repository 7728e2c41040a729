package com.bumptech.glide;

/**
 * Number-layer key of a region by its size in page units: "0" for 150 and more, rising as
 * regions get smaller, up to "39". ColoringDrawable shows layer k from a zoom of about (k+1)/10.
 */
public final class NumberLayer {
    public static String keyOf(float size) {
        int layer = size > 0f ? (int) (150f / size) : 39;
        return String.valueOf(Math.min(layer, 39));
    }
}
