// Stand-in for DivKit's DivText (obfuscated): no fields are read here; v copies it.
package ui.style

class yg {
    companion object {
        @JvmStatic
        fun v(source: yg): yg = yg()
    }
}
