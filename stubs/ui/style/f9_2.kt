// Stand-in for DivKit's DivInput (obfuscated): no fields are read here; v copies it.
package ui.style

class f9_2 {
    companion object {
        @JvmStatic
        fun v(source: f9_2): f9_2 = f9_2()
    }
}
