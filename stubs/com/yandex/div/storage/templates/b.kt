// Stand-in for DivKit's template storage backend (obfuscated).
package com.yandex.div.storage.templates

class b(
    private val root: com.yandex.div.storage.r_2,
    private val errors: c9.e_2,
    private val state: t9.f_2,
    private val cache: v8.a_2
)
