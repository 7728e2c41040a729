// Stand-in for DivKit's VariableController (obfuscated): a parent controller plus a variable source.
package com.yandex.div.core.expression.variables

class e_2(private val parent: e_2?, private val source: p_2?)
