// Stand-in for DivKit's ExpressionResolverImpl (obfuscated): b variables, c evaluator, d error collector.
package com.yandex.div.core.expression

import com.yandex.div.core.expression.variables.e_2
import com.yandex.div.evaluable.q_2
import com.yandex.div.json.expressions.i_2

class c_2(@JvmField val b: e_2, @JvmField val c: q_2, @JvmField val d: Any?) : i_2
