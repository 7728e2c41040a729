// Stand-in for DivKit's storage histogram hook (obfuscated).
package com.yandex.div.storage

class c_2(private val provider: com.yandex.div.core.dagger.a_2)
