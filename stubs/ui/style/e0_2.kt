// Stand-in for DivKit's Div.Input (obfuscated): the node holding its data d.
package ui.style

class e0_2(@JvmField val d: f9_2) : n0_2()
