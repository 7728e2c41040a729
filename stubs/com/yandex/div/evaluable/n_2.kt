// Stand-in for DivKit's EvaluableType (obfuscated): a() is the type name used in messages.
package com.yandex.div.evaluable

enum class n_2(private val typeName: String) {
    INTEGER("Integer"),
    NUMBER("Number"),
    BOOLEAN("Boolean"),
    STRING("String"),
    DATETIME("DateTime"),
    COLOR("Color"),
    URL("Url"),
    DICT("Dict"),
    ARRAY("Array");

    fun a(): String = typeName
}
