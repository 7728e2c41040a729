/*
 * Immutable holder that pairs a color value with an integer position and a label string.
 */
package com.norvarix.coloringbook.svg;

public final class ColorToken {
    public final String colorValue;
    public final int position;
    public final String label;

    public ColorToken(String value, int pos, String filled) {
        colorValue = value;
        position = pos;
        label = filled;
    }
}
