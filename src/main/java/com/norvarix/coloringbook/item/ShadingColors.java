/*
 * Offers a fixed set of colour pairs and reads or writes the chosen pair as two string preferences
 * through PrefsHelper. On reading, each colour falls back on its own to the list's first pair.
 */
package com.norvarix.coloringbook.item;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import ads.manager.PrefsHelper;

/**
 * The checkerboard colour pairs offered on the shading screen and the chosen one, kept in the
 * preferences; the first pair holds until one is chosen.
 */
public class ShadingColors {
    private static final ShadingColors INSTANCE = new ShadingColors();

    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw.
     */
    private final List<ShadingPainter> list = Arrays.asList(
            new ShadingPainter("#d9d9d9", "#ffffff"),
            new ShadingPainter("#bdbdbd", "#f2f2f2"),
            new ShadingPainter("#ffc9d9", "#ffffff"),
            new ShadingPainter("#c6e2ff", "#ffffff"),
            new ShadingPainter("#cdeccd", "#ffffff"),
            new ShadingPainter("#fff0a8", "#ffffff"));

    public static ShadingColors Instance() {
        return INSTANCE;
    }

    public List<ShadingPainter> getList() {
        return list;
    }

    /**
     * Builds a new ShadingPainter on every call. Each key falls back separately, so with only
     * "sp:shading:first" stored as "#c6e2ff" the result would be "#c6e2ff" with the default
     * "#ffffff".
     */
    public ShadingPainter getCurrentPainter(Context context) {
        ShadingPainter first = list.get(0);
        return new ShadingPainter(PrefsHelper.getStringOr(context, "sp:shading:first", first.first),
                PrefsHelper.getStringOr(context, "sp:shading:second", first.second));
    }

    /**
     * Does not check the colours against the list, so any strings are stored and later returned as
     * they are.
     */
    public void setShadingColors(Context context, String first, String second) {
        PrefsHelper.putString(context, "sp:shading:first", first);
        PrefsHelper.putString(context, "sp:shading:second", second);
    }
}
