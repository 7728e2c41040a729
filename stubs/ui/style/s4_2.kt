// Stand-in for DivKit's item-builder prototype (obfuscated): a its Div, b its selector.
package ui.style

import com.yandex.div.json.expressions.f_2

class s4_2(@JvmField val a: n0_2?, @JvmField val b: f_2<Any>)
