// Stand-in for DivKit's template cache (obfuscated).
package v8

class a_2(private val kind: Int, private val provider: com.yandex.div.storage.c_2)
