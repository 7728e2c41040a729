// Stand-in for kotlinx-serialization's SerializationStrategy (obfuscated): writes a value to an encoder.
package kotlinx.serialization

interface d_2<T> {
    fun serialize(encoder: ja.d_2, value: T)
}
