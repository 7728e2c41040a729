package com.norvarix.coloringbook.svg;

/**
 * Base of the page's drawable elements; each names its own tag.
 */
public abstract class SvgBaseElement extends SvgElement {
}
