// Stand-in for DivKit's evaluable formatting helpers (obfuscated): g formats one call argument.
package com.yandex.div.evaluable

object m_2 {

    @JvmField
    val g: (Any?) -> CharSequence = { it.toString() }
}
