// Stand-in for DivKit's storage database version holder (obfuscated).
package s8

class b(private val version: Int)
