// Stand-in for kotlinx-serialization's Encoder (obfuscated): the members g_2 overrides.
package ja

import kotlinx.serialization.descriptors.g_2

interface d_2 {
    fun B(value: Int)
    fun C(descriptor: g_2): b
    fun G(value: String)
    fun b(descriptor: g_2): b
    fun e(value: Double)
    fun h(value: Byte)
    fun l(enumDescriptor: g_2, index: Int)
    fun m(descriptor: g_2): d_2
    fun <T> o(serializer: kotlinx.serialization.d_2<T>, value: T)
    fun p(value: Long)
    fun r()
    fun s(value: Short)
    fun u(value: Boolean)
    fun x(value: Float)
    fun y(value: Char)
    fun z()
}
