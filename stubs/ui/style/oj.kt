// Stand-in for DivKit's DivVideo (obfuscated): no fields are read here; v copies it.
package ui.style

class oj {
    companion object {
        @JvmStatic
        fun v(source: oj): oj = oj()
    }
}
