// Stand-in for the Kotlin stdlib's platform-backed Random base: every draw comes from currentRandom.
package util.random

abstract class PlatformRandom : RandomBase() {
    abstract val currentRandom: java.util.Random

    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else currentRandom.nextInt() ushr (32 - bitCount)

    override fun nextInt(): Int = currentRandom.nextInt()

    override fun nextLong(): Long = currentRandom.nextLong()
}
