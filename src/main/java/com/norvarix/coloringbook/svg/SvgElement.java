package com.norvarix.coloringbook.svg;

import java.util.ArrayList;

/**
 * toString returns getElementName(), so logging an element shows its tag.
 */
public abstract class SvgElement extends SvgNode {
    public String id = null;
    public Boolean hidden = null;
    public SvgStyle fillStyle = null;
    public SvgStyle strokeStyle = null;
    public ArrayList children = null;

    @Override
    public final String toString() {
        return getElementName();
    }
}
