// Stand-in for DivKit's Div.Text (obfuscated): the node holding its data d.
package ui.style

class l0_2(@JvmField val d: yg) : n0_2()
