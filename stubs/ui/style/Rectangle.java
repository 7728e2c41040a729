// Stand-in for DivKit's Rectangle shape data (not built here): it holds no fields, so its hash is fixed.
package ui.style;

public class Rectangle implements app.error.Hashable {
    /** The hash of a shape with no fields of its own. */
    @Override
    public int hash() {
        return 0;
    }
}
