// Stand-in for DivKit's Div.Indicator (obfuscated): the node holding its data d.
package ui.style

class d0_2(@JvmField val d: q8_2) : n0_2()
