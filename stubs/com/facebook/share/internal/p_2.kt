// Stand-in for an obfuscated merged helper: W wraps one item in a list.
package com.facebook.share.internal

object p_2 {

    @JvmStatic
    fun W(item: Any?): List<Any?> = listOf(item)
}
