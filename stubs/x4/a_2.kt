// Stand-in for Firebase's LibraryVersion (obfuscated): a library name and version.
package x4

class a_2(private val name: String, private val version: String)
