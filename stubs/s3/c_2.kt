// Stand-in for Firebase's Component (obfuscated): a(type) starts a builder; d is its kind, g its factory, a() adds a dependency, b() builds.
package s3

class c_2<T> private constructor(
    private val type: Class<T>,
    private val dependencies: Set<l_2>,
    private val kind: Int,
    private val factory: Any?
) {

    class Builder<T>(private val type: Class<T>) {
        @JvmField
        var d = 0

        @JvmField
        var g: Any? = null

        private val dependencies = HashSet<l_2>()

        fun a(dependency: l_2): Builder<T> {
            dependencies.add(dependency)
            return this
        }

        fun b(): c_2<T> = c_2(type, dependencies, d, g)
    }

    companion object {
        @JvmStatic
        fun <T> a(type: Class<T>): Builder<T> = Builder(type)
    }
}
