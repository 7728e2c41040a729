// Stand-in for DivKit's Div.Grid (obfuscated): the node holding its data d.
package ui.style

class b0_2(@JvmField val d: d8_2) : n0_2()
