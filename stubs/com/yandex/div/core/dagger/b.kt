// Stand-in for DivKit's storage component (obfuscated): a.a holds the storage once built.
package com.yandex.div.core.dagger

class b {
    @JvmField
    val a = Holder()

    class Holder {
        @JvmField
        var a: com.yandex.div.storage.d_2? = null
    }
}
