// Stand-in for DivKit's DivContainer (obfuscated): u its item builder, v its items; v() copies it with both replaced.
package ui.style

class z4_2(@JvmField val u: t4_2?, @JvmField val v: List<n0_2>?) {
    companion object {
        /** Copy of source with u and v replaced; the mask names the replaced fields, and these are all it has. */
        @JvmStatic
        fun v(source: z4_2, u: t4_2?, v: List<n0_2>?, mask: Int): z4_2 = z4_2(u, v)
    }
}
