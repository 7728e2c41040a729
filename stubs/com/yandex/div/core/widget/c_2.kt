// Stand-in for DivKit's supplier wrapper (obfuscated): holds a value and the function applied to it.
package com.yandex.div.core.widget

class c_2(private val kind: Int, private val value: Any?, private val function: Function1<*, *>)
