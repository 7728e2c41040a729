package com.norvarix.coloringbook.svg;

import java.util.List;

/**
 * An element that holds other elements, in document order.
 */
public interface SvgContainer {
    List getChildren();
}
