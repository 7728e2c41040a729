// Stand-in for DivKit's Evaluator (obfuscated): a is its evaluation context.
package com.yandex.div.evaluable

class q_2(@JvmField val a: j4.v_2)
