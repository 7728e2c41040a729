// Stand-in for DivKit's Div.Container (obfuscated): the node holding its data d.
package ui.style

class x_2(@JvmField val d: z4_2) : n0_2()
