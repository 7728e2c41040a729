// Stand-in for DivKit's DivIndicator (obfuscated): no fields are read here; v copies it.
package ui.style

class q8_2 {
    companion object {
        @JvmStatic
        fun v(source: q8_2): q8_2 = q8_2()
    }
}
