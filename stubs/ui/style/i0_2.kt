// Stand-in for DivKit's Div.Slider (obfuscated): the node holding its data d.
package ui.style

class i0_2(@JvmField val d: we) : n0_2()
