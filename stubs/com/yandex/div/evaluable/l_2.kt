// Stand-in for DivKit's EvaluableException (obfuscated).
package com.yandex.div.evaluable

class l_2(message: String, cause: Exception? = null) : RuntimeException(message, cause)
