// Stand-in for one item of a flat-buffer vector: its bytes, printed as a list.
package app.grid;

import java.util.Arrays;

public class Cell {
    public static final Cell EMPTY = new Cell(new byte[0], new byte[0], 0);

    public final byte[] bytes;

    public Cell(byte[] source, byte[] bytes, int width) {
        this.bytes = bytes;
    }

    public void appendTo(StringBuilder builder) {
        builder.append(Arrays.toString(bytes));
    }
}
