package com.norvarix.coloringbook.svg;

/**
 * A node of a parsed page. It knows the container it sits in and the tag it came from.
 */
public abstract class SvgNode {
    public SvgContainer parent;

    public abstract String getElementName();
}
