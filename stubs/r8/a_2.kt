// Stand-in for DivKit's no-op variable request observer (obfuscated): f is the shared instance.
package r8

object a_2 {
    @JvmField
    val f: Any = Any()
}
