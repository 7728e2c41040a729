// Stand-in for DivKit's DivAnimation (obfuscated): a duration, b start value, c interpolator, d children, e kind, h end value.
package ui.style

import com.yandex.div.json.expressions.f_2

class u2_2(
    @JvmField val a: f_2<Long>,
    @JvmField val b: f_2<Double>?,
    @JvmField val c: f_2<Any>,
    @JvmField val d: List<u2_2>?,
    @JvmField val e: f_2<out Enum<*>>,
    @JvmField val h: f_2<Double>?
)
