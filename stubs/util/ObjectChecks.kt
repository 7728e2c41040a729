// Stand-in for the decompiled code's null check (Kotlin Intrinsics role).
package util

object ObjectChecks {
    @JvmStatic
    fun check(value: Any?) {
        requireNotNull(value)
    }
}
