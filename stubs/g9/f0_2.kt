// Stand-in for DivKit's Div.Pager (obfuscated): the node holding its data d.
package g9

import ui.style.eb
import ui.style.n0_2

class f0_2(@JvmField val d: eb) : n0_2()
