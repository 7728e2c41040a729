// Stand-in for DivKit's Div.Custom (obfuscated): the node holding its data d.
package g9

import ui.style.s5_2
import ui.style.n0_2

class y_2(@JvmField val d: s5_2) : n0_2()
