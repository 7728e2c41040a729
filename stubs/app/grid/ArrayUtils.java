// Stand-in for a DivKit array helper (not served): read copies length entries of an array from offset.
package app.grid;

import java.lang.reflect.Array;

public class ArrayUtils {
    public static Object read(Object data, int offset, int length) {
        Object out = Array.newInstance(data.getClass().getComponentType(), length);
        System.arraycopy(data, offset, out, 0, length);
        return out;
    }
}
