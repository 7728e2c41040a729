// Stand-in for a DivKit grid (not served): size items of stride entries each in data, from offset.
package app.grid;

public class Grid {
    public int size;
    public int stride;
    public int offset;
    public Object data;

    public Cell get(int index) {
        return new Cell(data, ArrayUtils.read(data, offset + index * stride, stride), 1);
    }
}
