// Stand-in for DivKit's DivPager (obfuscated): o its item builder, q its items; v copies it with new items.
package ui.style

class eb(@JvmField val o: t4_2?, @JvmField val q: List<n0_2>?) {
    companion object {
        @JvmStatic
        fun v(source: eb, q: List<n0_2>?): eb = eb(source.o, q)
    }
}
