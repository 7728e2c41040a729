// Stand-in for DivKit's DivTabs.Item (obfuscated): a is its Div.
package ui.style

class qf(@JvmField val a: n0_2, @JvmField val b: Any?, @JvmField val c: Any?)
