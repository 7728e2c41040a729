/*
 * When a colour is fully painted, swaps the colour list's spacing decoration for a new one with a
 * top_decoration of 210, then tells the colour pick adapter that the colour is finished.
 */
package com.norvarix.coloringbook;

import com.norvarix.coloringbook.adapter.SpacesItemDecoration;

import java.util.HashMap;

import listeners.ColorPaintFinishedListener;

public final class ColorPickCallback implements ColorPaintFinishedListener {

    public final GameActivity activity;

    public ColorPickCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorFinished(String color) {
        // Index 0 is removed before the add, so repeated finishes replace the decoration rather
        // than stacking up more of them.
        if (activity.mColorPickRV.getItemDecorationCount() > 0) {
            activity.mColorPickRV.removeItemDecorationAt(0);
        }
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 210);
        activity.mColorPickRV.addItemDecoration(new SpacesItemDecoration(map));
        activity.mColorPickAdapter.finishedColor(color);
    }
}
