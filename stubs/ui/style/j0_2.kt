// Stand-in for DivKit's Div.State (obfuscated): the node holding its data d.
package ui.style

class j0_2(@JvmField val d: hf) : n0_2()
