package com.norvarix.coloringbook.svg;

import java.util.ArrayList;

/**
 * The palette of the open picture, read from its 1.data. colors is the working order (finished
 * colours move to the end); colorQueue keeps the file's order, whose 1-based position is the number
 * printed on a region.
 */
public final class ColorPalette {
    private static final ColorPalette INSTANCE = new ColorPalette();

    public final ArrayList<PaletteColor> colors = new ArrayList<>();
    public final ArrayList<PaletteColor> colorQueue = new ArrayList<>();

    public static ColorPalette instance() {
        return INSTANCE;
    }
}
