// Stand-in for DivKit's histogram/stats holder (obfuscated): a is the shared instance.
package p8

class b {
    companion object {
        @JvmField
        val a = b()
    }
}
