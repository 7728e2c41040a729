package com.bumptech.glide.manager;

import com.norvarix.coloringbook.svg.CssScanner;

/**
 * The svg view's CSS reader: keeps the rules from the scanner's position on as text for
 * RenderOptions.cssRules. The page renderer applies no CSS.
 */
public final class CssReader {
    public final String read(CssScanner scanner) {
        return scanner.text.substring(scanner.position).trim();
    }
}
