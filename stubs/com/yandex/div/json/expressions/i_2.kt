// Stand-in for DivKit's ExpressionResolver (obfuscated): what an expression is evaluated against.
package com.yandex.div.json.expressions

interface i_2
