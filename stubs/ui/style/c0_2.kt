// Stand-in for DivKit's Div.Image (obfuscated): the node holding its data d.
package ui.style

class c0_2(@JvmField val d: h8_2) : n0_2()
