/*
 * Base for SVG elements that carry a parsed style in style.
 */
package com.norvarix.coloringbook.svg;

public abstract class StyledElement extends SvgBaseElement {
    public SvgStyle style;
}
