package util.random

import modern.ModernPlatformRandom
import platform.SdkVersionHolder

public abstract class RandomBase {
    internal abstract fun nextBits(bitCount: Int): Int

    /** Returns the next random Int from this random number generator. */
    public abstract fun nextInt(): Int

    /** Returns the next random Long from this random number generator. */
    public abstract fun nextLong(): Long

    /**
     * Returns a random `Long` number within the specified range from [from] inclusive to [until] exclusive.
     *
     * This instance is used as the source of randomness.
     *
     * @throws IllegalArgumentException if [from] is greater than or equal to [until].
     */
    public open fun nextLongInRange(from: Long, until: Long): Long {
        // An empty or reversed range, such as from equal to until, is rejected before any bits are
        // drawn.
        require(until > from) { "Random range is empty: [$from, $until)." }
        val n = until - from
        return if (n > 0) {
            val rnd: Long
            // A power of two has exactly one set bit. For example, 8 and -8 equals 8.
            if (n and -n == n) {
                // n is a power of two: take exactly as many random bits as needed
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                // If n is below 2^32, the bits come from the low word. If n is exactly 2^32, one
                // full Int is used. Otherwise the high bits are shifted above 32 random low bits.
                rnd = if (nLow != 0) {
                    val bitCount = 31 - Integer.numberOfLeadingZeros(nLow)
                    nextBits(bitCount).toLong() and 0xFFFF_FFFFL
                } else if (nHigh != 1) {
                    val bitCount = 31 - Integer.numberOfLeadingZeros(nHigh)
                    (nextBits(bitCount).toLong() shl 32) + (nextInt().toLong() and 0xFFFF_FFFFL)
                } else {
                    nextInt().toLong() and 0xFFFF_FFFFL
                }
            } else {
                var v: Long
                do {
                    // The shift keeps bits in [0, 2^63), so the remainder is never negative.
                    val bits = nextLong() ushr 1
                    v = bits % n
                } while (n - 1 + (bits - v) < 0)
                rnd = v
            }
            from + rnd
        } else {
            // the range does not fit into a positive Long, so draw until a value falls inside it
            while (true) {
                val rnd = nextLong()
                // The range covers more than half of all Longs, so on average fewer than two draws
                // are needed.
                if (rnd in from until until) return rnd
            }
            @Suppress("UNREACHABLE_CODE")
            from
        }
    }

    /**
     * The default source of randomness.
     */
    public companion object Default : RandomBase() {
        @JvmField
        val Implementation: PlatformRandom = run {
            val sdkVersion = SdkVersionHolder.sdkVersion
            // An unknown SDK version (null) or 34 and above uses ModernPlatformRandom.
            if (sdkVersion != null && sdkVersion < 34) ThreadLocalRandomSource()
            else ModernPlatformRandom()
        }

        internal override fun nextBits(bitCount: Int): Int {
            return Implementation.nextBits(bitCount)
        }

        public override fun nextInt(): Int {
            return Implementation.nextInt()
        }

        public override fun nextLong(): Long {
            return Implementation.nextLong()
        }
    }
}
