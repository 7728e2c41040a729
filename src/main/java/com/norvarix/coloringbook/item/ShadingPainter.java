package com.norvarix.coloringbook.item;

/**
 * The two "#rrggbb" colours of the checkerboard that marks the unpainted regions of the picked
 * colour.
 */
public class ShadingPainter {
    public final String first;
    public final String second;

    public ShadingPainter(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
