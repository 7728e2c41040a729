/*
 * Supplies currentRandom by casting whatever randomHolder.get() returns to java.util.Random on
 * each access.
 */
package util.random

import java.util.Random
import threading.ThreadLocalHolder

public class ThreadLocalRandomSource : PlatformRandom() {
    @JvmField
    public val randomHolder = ThreadLocalHolder(4)

    override val currentRandom: Random
        get() = randomHolder.get() as Random
}
