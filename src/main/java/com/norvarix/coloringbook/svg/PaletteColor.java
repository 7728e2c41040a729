/*
 * Mutable palette entry with a color name, index, finished flag and enabled flag; toString prints
 * each field except enabled.
 */
package com.norvarix.coloringbook.svg;

public final class PaletteColor {
    public String colorName;
    public int index;
    public boolean finished;
    public boolean enabled = false;

    @Override
    public final String toString() {
        return "color:" + colorName + " idx:" + index + " finished:" + finished;
    }
}
