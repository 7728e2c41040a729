// Stand-in for Firebase's instance component factory (obfuscated): hands out the given instance.
package s3

class a_2(private val instance: Any, private val kind: Int)
