// Stand-in for DivKit's Div.Gallery (obfuscated): the node holding its data d.
package ui.style

class z_2(@JvmField val d: v7_2) : n0_2()
