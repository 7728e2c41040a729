// Stand-in for DivKit's Div.Select (obfuscated): the node holding its data d.
package ui.style

class g0_2(@JvmField val d: id) : n0_2()
