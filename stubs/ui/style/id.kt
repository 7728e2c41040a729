// Stand-in for DivKit's DivSelect (obfuscated): no fields are read here; v copies it.
package ui.style

class id {
    companion object {
        @JvmStatic
        fun v(source: id): id = id()
    }
}
