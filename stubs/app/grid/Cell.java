// Stand-in for a DivKit grid cell (not served): one item read from a grid, printed by its value.
package app.grid;

public class Cell {
    public static final Cell EMPTY = new Cell(null, null, 0);

    public final Object value;

    public Cell(Object data, Object value, int count) {
        this.value = value;
    }

    public void appendTo(StringBuilder builder) {
        builder.append(value);
    }
}
