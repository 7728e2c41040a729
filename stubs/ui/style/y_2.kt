// Stand-in for DivKit's Div.Custom (obfuscated): the node holding its data d.
package ui.style

class y_2(@JvmField val d: s5_2) : n0_2()
