// Stand-in for DivKit's Div.Separator (obfuscated): the node holding its data d.
package ui.style

class h0_2(@JvmField val d: pd) : n0_2()
