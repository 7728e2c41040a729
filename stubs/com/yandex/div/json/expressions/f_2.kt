// Stand-in for DivKit's Expression (obfuscated): a(resolver) evaluates it.
package com.yandex.div.json.expressions

interface f_2<T> {
    fun a(resolver: i_2): T
}
