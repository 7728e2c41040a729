/*
 * Builds the element tree with a pull parser: each start tag becomes a ShapeElement under the
 * innermost open element, and each end tag climbs back to its parent. parse first registers itself
 * as SvgDocument.currentParser so another thread can set cancelled. A cancel, or any XML, read or
 * runtime error, leaves as SvgParseException.
 */
package com.norvarix.coloringbook.svg;

import android.graphics.Path;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a page into a tree of elements. Shapes are path (d), rect (x, y, width, height), circle
 * (cx, cy, r) and polygon (points), in page units without transforms; each keeps its id and fill
 * attributes. Setting cancelled makes the parse stop at the next tag.
 */
public final class SvgParser {
    /**
     * Volatile so that a write from another thread is seen by the parsing loop.
     */
    public volatile boolean cancelled = false;

    public final SvgDocument parse(InputStream inputStream) throws SvgParseException {
        SvgDocument.currentParser = this;
        SvgDocument document = new SvgDocument();
        try {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput(inputStream, null);
            ShapeElement current = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                // Checked before every event, text and end tags included, not only before start
                // tags.
                if (cancelled) {
                    throw new SvgParseException("svg parse cancelled");
                }
                if (event == XmlPullParser.START_TAG) {
                    ShapeElement element = new ShapeElement(xml.getName(), xml.getAttributeValue(null, "id"),
                            xml.getAttributeValue(null, "fill"), shapePath(xml));
                    // The first start tag becomes the root; later ones nest under current.
                    if (current == null) {
                        document.rootElement = element;
                    } else {
                        current.add(element);
                    }
                    current = element;
                } else if (event == XmlPullParser.END_TAG) {
                    // After the root's end tag this becomes the root's parent, which is null.
                    current = (ShapeElement) current.parent;
                }
            }
        } catch (XmlPullParserException | IOException | RuntimeException e) {
            throw new SvgParseException("svg parse error: " + e.getMessage(), e);
        }
        return document;
    }

    /** The outline of a shape tag, or null for any other tag. */
    private static Path shapePath(XmlPullParser xml) {
        // Only the rect, circle and polygon cases use this path.
        Path path = new Path();
        switch (xml.getName()) {
            case "path":
                return PathParser.createPathFromPathData(xml.getAttributeValue(null, "d"));
            case "rect":
                float x = number(xml, "x");
                float y = number(xml, "y");
                path.addRect(x, y, x + number(xml, "width"), y + number(xml, "height"), Path.Direction.CW);
                return path;
            case "circle":
                path.addCircle(number(xml, "cx"), number(xml, "cy"), number(xml, "r"), Path.Direction.CW);
                return path;
            case "polygon":
                // Example: "1,2 3,4 5,6" splits into six numbers, giving moveTo(1,2), lineTo(3,4),
                // lineTo(5,6), then close.
                String[] points = xml.getAttributeValue(null, "points").trim().split("[\\s,]+");
                path.moveTo(Float.parseFloat(points[0]), Float.parseFloat(points[1]));
                // The i + 1 bound drops an odd trailing number.
                for (int i = 2; i + 1 < points.length; i += 2) {
                    path.lineTo(Float.parseFloat(points[i]), Float.parseFloat(points[i + 1]));
                }
                path.close();
                return path;
            default:
                return null;
        }
    }

    private static float number(XmlPullParser xml, String name) {
        String value = xml.getAttributeValue(null, name);
        // A missing attribute reads as 0, so a rect without x starts at 0. A non-number throws
        // NumberFormatException, which parse turns into SvgParseException.
        return value == null ? 0f : Float.parseFloat(value);
    }
}
