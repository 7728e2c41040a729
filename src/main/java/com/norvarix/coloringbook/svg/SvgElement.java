package com.norvarix.coloringbook.svg;

import java.util.ArrayList;

/**
 * toString returns describe(), so logging an element shows its description.
 */
public abstract class SvgElement extends SvgNode {
    public String pathId = null;
    public Boolean hidden = null;
    public SvgStyle fillStyle = null;
    public SvgStyle strokeStyle = null;
    public ArrayList children = null;

    @Override
    public final String toString() {
        return describe();
    }
}
