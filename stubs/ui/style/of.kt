// Stand-in for DivKit's DivFixedSize (obfuscated): b is the unit, c the value.
package ui.style

import com.yandex.div.json.expressions.f_2

class of(@JvmField val b: f_2<pe>?, @JvmField val c: f_2<Long>)
