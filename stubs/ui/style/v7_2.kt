// Stand-in for DivKit's DivGallery (obfuscated): q its item builder, s its items; v copies it with new items.
package ui.style

class v7_2(@JvmField val q: t4_2?, @JvmField val s: List<n0_2>?) {
    companion object {
        @JvmStatic
        fun v(source: v7_2, s: List<n0_2>?): v7_2 = v7_2(source.q, s)
    }
}
