// Stand-in for DivKit's Div.Video (obfuscated): the node holding its data d.
package ui.style

class m0_2(@JvmField val d: oj) : n0_2()
