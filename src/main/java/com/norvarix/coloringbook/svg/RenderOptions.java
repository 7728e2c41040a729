package com.norvarix.coloringbook.svg;

/**
 * Options for rendering a page: the CSS given through the view's css attribute or setCSS.
 */
public final class RenderOptions {
    public String cssRules;
}
