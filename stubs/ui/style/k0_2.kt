// Stand-in for DivKit's Div.Tabs (obfuscated): the node holding its data d.
package ui.style

class k0_2(@JvmField val d: vf) : n0_2()
