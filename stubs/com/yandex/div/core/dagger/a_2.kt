// Stand-in for DivKit's parsing-histogram provider (obfuscated).
package com.yandex.div.core.dagger

class a_2(private val reporter: n8.i_2)
