/*
 * Tests whether one SVG element meets a selector condition in a context.
 */
package com.norvarix.coloringbook.svg;

import app.ui.CallbackHub;

public interface SelectorPredicate {
    boolean matches(CallbackHub context, SvgElement element);
}
