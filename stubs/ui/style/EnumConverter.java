// Stand-in for DivKit's merged enum-converter lambda (not listeners.ScaleListener): the enums only keep one as defaultConfig.
package ui.style;

public final class EnumConverter {
    public EnumConverter(int kind, int arity) {
    }
}
