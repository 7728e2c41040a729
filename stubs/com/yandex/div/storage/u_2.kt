// Stand-in for DivKit's storage template resolver (obfuscated).
package com.yandex.div.storage

class u_2(private val root: r_2)
