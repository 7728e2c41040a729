// Stand-in for DivKit's DivSeparator (obfuscated): no fields are read here; v copies it.
package ui.style

class pd {
    companion object {
        @JvmStatic
        fun v(source: pd): pd = pd()
    }
}
