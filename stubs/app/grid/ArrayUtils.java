// Stand-in for a flat-buffer helper: copies length bytes from offset.
package app.grid;

import java.util.Arrays;

public class ArrayUtils {
    public static byte[] read(byte[] data, int offset, int length) {
        return Arrays.copyOfRange(data, offset, offset + length);
    }
}
