package com.norvarix.coloringbook.svg;

/**
 * Reads CSS text from a position.
 */
public final class CssScanner {
    public final String text;
    public int position = 0;

    public CssScanner(String text) {
        this.text = text;
    }

    /** Skips the leading whitespace. */
    public final void begin() {
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
    }
}
