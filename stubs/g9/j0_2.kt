// Stand-in for DivKit's Div.State (obfuscated): the node holding its data d.
package g9

import ui.style.hf
import ui.style.n0_2

class j0_2(@JvmField val d: hf) : n0_2()
