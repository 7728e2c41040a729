// Stand-in for a flat-buffer vector (unreached CallbackHub role): size items of stride bytes from offset.
package app.grid;

public class Grid {
    public byte[] data = new byte[0];
    public int size;
    public int stride;
    public int offset;

    public Cell get(int index) {
        return new Cell(data, ArrayUtils.read(data, index * stride + offset, stride), 1);
    }
}
