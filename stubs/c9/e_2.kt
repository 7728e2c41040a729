// Stand-in for DivKit's parsing error logger (obfuscated): a8 is the shared instance.
package c9

class e_2 {
    companion object {
        @JvmField
        val a8 = e_2()
    }
}
