package com.norvarix.coloringbook.svg;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A parsed page of 2500 x 2500 units and the painting state built on it: the unpainted regions by
 * colour ("#rrggbb") and by number layer ("0".."39"), filled in by SVGImageView.doRender.
 */
public final class SvgDocument {
    /** Side of the page in page units (viewBox 0 0 2500 2500). */
    public static final float PAGE_SIZE = 2500f;

    /** The parser of the last load, so SVGImageView.clear can cancel it. */
    public static SvgParser currentParser;

    public ShapeElement rootElement;
    public int pathCount = 0;
    public HashMap<String, List<MaskItem>> colorMap = new HashMap<>();
    public HashMap<String, List<MaskItem>> originalPathsByColor = new HashMap<>();
    public HashMap<String, List<MaskItem>> layers = new HashMap<>();

    public static SvgDocument fromStream(InputStream inputStream) throws SvgParseException {
        return new SvgParser().parse(inputStream);
    }

    /** Adds a region for every region shape under element, in document order. */
    public static void collectPaths(ArrayList out, ShapeElement element) {
        if (element.isRegion()) {
            out.add(new MaskItem(element.id, element.path, element.fill.toLowerCase()));
        }
        for (Object child : element.children) {
            collectPaths(out, (ShapeElement) child);
        }
    }

    /**
     * Records the unpainted page at width x height: every region in its unpainted fill, and every
     * shape's outline. The colours and the numbers are the drawable's.
     */
    public final Picture render(int width, int height, RenderOptions options) {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(width, height);
        canvas.scale(width / PAGE_SIZE, height / PAGE_SIZE);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(Color.parseColor(MaskItem.UNPAINTED));
        Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(3f);
        outline.setColor(Color.BLACK);
        draw(canvas, rootElement, fill, outline);
        picture.endRecording();
        return picture;
    }

    private static void draw(Canvas canvas, ShapeElement element, Paint fill, Paint outline) {
        if (element.isRegion()) {
            canvas.drawPath(element.path, fill);
        }
        if (element.path != null) {
            canvas.drawPath(element.path, outline);
        }
        for (Object child : element.children) {
            draw(canvas, (ShapeElement) child, fill, outline);
        }
    }

    /** Drops the page and its indexes. */
    public final void release() {
        rootElement = null;
        colorMap.clear();
        originalPathsByColor.clear();
        layers.clear();
    }
}
