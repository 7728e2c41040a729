// Stand-in for DivKit's Div.Container (obfuscated): the node holding its data d.
package g9

import ui.style.z4_2
import ui.style.n0_2

class x_2(@JvmField val d: z4_2) : n0_2()
