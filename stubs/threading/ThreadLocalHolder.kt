// Stand-in for the Kotlin stdlib's per-thread Random holder: each thread gets its own java.util.Random.
package threading

class ThreadLocalHolder(kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = java.util.Random()
}
