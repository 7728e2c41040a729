// Stand-in for kotlinx-serialization's CompositeEncoder (obfuscated): the members g_2 overrides.
package ja

import kotlinx.serialization.descriptors.g_2
import kotlinx.serialization.internal.t1_2

interface b {
    fun A(descriptor: g_2, index: Int, value: Boolean)
    fun D(descriptor: g_2, index: Int, value: Double)
    fun E(index: Int, value: String, descriptor: g_2)
    fun F(descriptor: g_2, index: Int, value: Long)
    fun c(descriptor: g_2)
    fun f(descriptor: t1_2, index: Int, value: Char)
    fun <T> g(descriptor: g_2, index: Int, serializer: kotlinx.serialization.d_2<T>, value: T)
    fun i(descriptor: t1_2, index: Int, value: Byte)
    fun <T : Any> j(descriptor: g_2, index: Int, serializer: kotlinx.serialization.d_2<T>, value: T?)
    fun k(descriptor: t1_2, index: Int): d_2
    fun q(descriptor: g_2): Boolean
    fun t(descriptor: t1_2, index: Int, value: Short)
    fun v(descriptor: g_2, index: Int, value: Float)
    fun w(index: Int, value: Int, descriptor: g_2)
}
