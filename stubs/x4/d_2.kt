// Stand-in for Firebase's library-version component factory (obfuscated).
package x4

class d_2(private val name: String, private val extractor: ui.style.a5_2, private val kind: Int)
