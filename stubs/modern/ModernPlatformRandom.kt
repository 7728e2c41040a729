// Stand-in for the Kotlin stdlib's newer-platform Random: draws from the thread's ThreadLocalRandom.
package modern

import util.random.PlatformRandom

class ModernPlatformRandom : PlatformRandom() {
    override val currentRandom: java.util.Random
        get() = java.util.concurrent.ThreadLocalRandom.current()
}
