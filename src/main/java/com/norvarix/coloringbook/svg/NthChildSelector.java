/*
 * Matches an SVG element by its position among its parent's children, using the an+b form of CSS
 * nth-child selectors. It can count only the siblings that share one element name.
 */
package com.norvarix.coloringbook.svg;

import app.ui.CallbackHub;

import java.util.Iterator;
import java.util.List;

public final class NthChildSelector implements SelectorPredicate {
    public final int step;
    public final int offset;
    public final boolean fromEnd;
    public final boolean ofType;
    public final String typeName;

    public NthChildSelector(String typeName, int a, int b, boolean isFromEnd, boolean isOfType) {
        this.step = a;
        this.offset = b;
        this.fromEnd = isFromEnd;
        this.ofType = isOfType;
        this.typeName = typeName;
    }

    @Override
    public final boolean matches(CallbackHub context, SvgElement svgElement) {
        // Chooses which siblings count: those named typeName, or, with ofType and no typeName,
        // those sharing the element's name. A null name counts every sibling.
        String name = (ofType && typeName == null) ? svgElement.getElementName() : this.typeName;
        SvgContainer parent = svgElement.parent;
        int childIndex = 0;
        // Without a parent, childIndex 0 and count 1 give position 1 either way.
        int count = 1;
        if (parent != null) {
            Iterator it = ((List) parent.getChildren()).iterator();
            int index = 0;
            while (it.hasNext()) {
                SvgElement svgNode2 = (SvgElement) it.next();
                // childIndex is taken before the element's own increment, so it counts the
                // matching siblings ahead of it.
                if (svgNode2 == svgElement) {
                    childIndex = index;
                }
                if (name == null || svgNode2.getElementName().equals(name)) {
                    index++;
                }
            }
            count = index;
        }
        int position = fromEnd ? childIndex + 1 : count - childIndex;
        // With step 0 the position must equal offset. Otherwise position must be step·n + offset
        // for some n ≥ 0: step 2 with offset 1 takes 1, 3, 5, and step -1 with offset 3 takes 1,
        // 2, 3.
        return this.step != 0
                ? (((position - this.offset) % this.step == 0) && Integer.signum(position - this.offset) * Integer.signum(this.step) >= 0)
                : position == this.offset;
    }

    @Override
    public final String toString() {
        // %+d always prints the offset's sign, so step 2 with offset 1 renders as 2n+1.
        return this.ofType
                ? String.format("nth-%schild(%dn%+d of type <%s>)", fromEnd ? "" : "last-", step, offset, typeName)
                : String.format("nth-%schild(%dn%+d)", fromEnd ? "" : "last-", step, offset);
    }
}
