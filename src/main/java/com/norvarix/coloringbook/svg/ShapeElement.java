package com.norvarix.coloringbook.svg;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * One tag of a page: a group (svg, g, ...) holding child elements, or a shape with its outline in
 * page units. A shape with an id and a "#rrggbb" fill is a region to paint.
 */
public final class ShapeElement extends SvgBaseElement implements SvgContainer {
    public final String tag;
    public final Path path;
    public final String fill;

    public ShapeElement(String tag, String id, String fill, Path path) {
        this.tag = tag;
        this.id = id;
        this.fill = fill;
        this.path = path;
        this.children = new ArrayList();
    }

    public final void add(ShapeElement child) {
        child.parent = this;
        children.add(child);
    }

    /** True for a shape that takes part in the colouring. */
    public final boolean isRegion() {
        return path != null && id != null && fill != null && fill.startsWith("#");
    }

    @Override
    public final List getChildren() {
        return children;
    }

    @Override
    public final String getElementName() {
        return tag;
    }
}
