// Stand-in for DivKit's DivGrid (obfuscated): t its items; v copies it with new items.
package ui.style

class d8_2(@JvmField val t: List<n0_2>?) {
    companion object {
        @JvmStatic
        fun v(source: d8_2, t: List<n0_2>?): d8_2 = d8_2(t)
    }
}
