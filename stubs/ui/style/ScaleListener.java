// Stand-in for DivKit's merged enum-converter lambda (not listeners.ScaleListener): the enums only keep one as defaultConfig.
package ui.style;

public final class ScaleListener {
    public ScaleListener(int kind, int arity) {
    }
}
