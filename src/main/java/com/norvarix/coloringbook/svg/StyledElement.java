package com.norvarix.coloringbook.svg;

import style.Style;

/**
 * Base class for elements that carry a style.
 */
public abstract class StyledElement extends SvgBaseElement {
    public Style style;
}
