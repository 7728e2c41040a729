// Stand-in for DivKit's DivSlider (obfuscated): no fields are read here; v copies it.
package ui.style

class we {
    companion object {
        @JvmStatic
        fun v(source: we): we = we()
    }
}
