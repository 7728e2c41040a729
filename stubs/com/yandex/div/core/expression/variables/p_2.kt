// Stand-in for DivKit's VariableSource (obfuscated): variables, request observer and declaration observers.
package com.yandex.div.core.expression.variables

class p_2(private val variables: List<Any?>, private val requestObserver: Any, private val declarationObservers: ArrayList<Any?>)
