package com.norvarix.coloringbook.svg;

/**
 * A length attribute of an image element; nothing in the app reads its value.
 */
public final class SvgLength {
}
