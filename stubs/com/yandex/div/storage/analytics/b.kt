// Stand-in for DivKit's storage analytics wrapper (obfuscated).
package com.yandex.div.storage.analytics

class b(
    private val reporter: Any?,
    private val backend: com.yandex.div.storage.templates.b,
    private val errors: c9.e_2
)
