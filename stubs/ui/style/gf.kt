// Stand-in for DivKit's DivState.State (obfuscated): c is its Div.
package ui.style

class gf(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: n0_2?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
)
