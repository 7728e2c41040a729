// Stand-in for ZXing's Data Matrix SymbolInfo under a renamed package: hands the lookup on to the served ZXing and keeps its data capacity.
package app.encoder;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public final class SymbolInfo {
    public final int dataCapacity;

    private SymbolInfo(int dataCapacity) {
        this.dataCapacity = dataCapacity;
    }

    /** The smallest symbol holding dataCodewords codewords under the given shape. */
    public static SymbolInfo lookup(int dataCodewords, EncodationMode mode) {
        return new SymbolInfo(com.google.zxing.datamatrix.encoder.SymbolInfo
                .lookup(dataCodewords, SymbolShapeHint.valueOf(mode.name())).getDataCapacity());
    }
}
