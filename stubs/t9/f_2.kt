// Stand-in for DivKit's storage statistics state (obfuscated).
package t9

class f_2(private val stats: p8.b)
