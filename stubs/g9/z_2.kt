// Stand-in for DivKit's Div.Gallery (obfuscated): the node holding its data d.
package g9

import ui.style.v7_2
import ui.style.n0_2

class z_2(@JvmField val d: v7_2) : n0_2()
