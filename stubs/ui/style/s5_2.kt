// Stand-in for DivKit's DivCustom (obfuscated): o are its items; v copies it.
package ui.style

class s5_2(@JvmField val o: List<n0_2>?) {
    companion object {
        @JvmStatic
        fun v(source: s5_2): s5_2 = s5_2(source.o)
    }
}
