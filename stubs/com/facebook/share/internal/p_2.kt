// Stand-in for an obfuscated merged helper: W wraps one item in a list, S checks a value is there and hands it back.
package com.facebook.share.internal

object p_2 {

    @JvmStatic
    fun S(value: Any): Any = value

    @JvmStatic
    fun W(item: Any?): List<Any?> = listOf(item)
}
