// Stand-in for DivKit's Div.GifImage (obfuscated): the node holding its data d.
package ui.style

class a0_2(@JvmField val d: z7_2) : n0_2()
