// Stand-in for DivKit's DivGifImage (obfuscated): no fields are read here; v copies it.
package ui.style

class z7_2 {
    companion object {
        @JvmStatic
        fun v(source: z7_2): z7_2 = z7_2()
    }
}
