// Stand-in for DivKit's DivState (obfuscated): t its states; v copies it with new states.
package ui.style

class hf(@JvmField val t: List<gf>) {
    companion object {
        @JvmStatic
        fun v(source: hf, t: List<gf>): hf = hf(t)
    }
}
