// Stand-in for Firebase's component Dependency (obfuscated): b(type) is a required dependency.
package s3

class l_2 private constructor(private val type: Class<*>) {
    companion object {
        @JvmStatic
        fun b(type: Class<*>): l_2 = l_2(type)
    }
}
