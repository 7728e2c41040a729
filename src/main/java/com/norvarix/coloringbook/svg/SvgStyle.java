package com.norvarix.coloringbook.svg;

/**
 * Style attached to an element. The page format carries its colours as attributes, so none of
 * its properties are read.
 */
public final class SvgStyle {
}
