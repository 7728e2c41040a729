// Stand-in for DivKit's DivCollectionItemBuilder (obfuscated): a the data, b the element name, c the prototypes.
package ui.style

import com.yandex.div.json.expressions.f_2

class t4_2(@JvmField val a: f_2<Any>, @JvmField val b: String, @JvmField val c: List<s4_2>)
