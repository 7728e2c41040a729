package com.norvarix.coloringbook.svg;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * One region to paint: its id (saved in the painted-id list as "id,"), its outline in page units,
 * its target colour "#rrggbb", the unpainted fill, its size and the anchor of its number. Size and
 * anchor come from the outline's bounds: the shorter side and the centre.
 */
public final class MaskItem {
    /** Fill of a region that is not painted yet, as the page picture shows it. */
    public static final String UNPAINTED = "#ffffff";

    public final String pathId;
    public final Path path;
    public final String fillKey;
    public final String fillColor = UNPAINTED;
    public final float sizeValue;
    public final AnchorPoint anchor;

    public MaskItem(String pathId, Path path, String fillKey) {
        this.pathId = pathId;
        this.path = path;
        this.fillKey = fillKey;
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        this.sizeValue = Math.min(bounds.width(), bounds.height());
        this.anchor = new AnchorPoint(bounds.centerX(), bounds.centerY());
    }
}
