package com.bumptech.glide.manager;

import com.norvarix.coloringbook.svg.CssScanner;

/**
 * The svg view's CSS reader: keeps the rules from the scanner's position on as text for
 * RenderOptions.cssRules. The page renderer applies no CSS.
 */
public final class s_2 {
    public final String n(CssScanner scanner) {
        return scanner.text.substring(scanner.position).trim();
    }
}
