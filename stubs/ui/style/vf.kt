// Stand-in for DivKit's DivTabs (obfuscated): o its tabs; v copies it with new tabs.
package ui.style

class vf(@JvmField val o: List<qf>) {
    companion object {
        @JvmStatic
        fun v(source: vf, o: List<qf>): vf = vf(o)
    }
}
