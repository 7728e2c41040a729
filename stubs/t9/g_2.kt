// Stand-in for kotlinx-serialization's encodeNullableSerializableValue (obfuscated): null goes to r(), a value to z() then o().
package t9

object g_2 {

    @JvmStatic
    fun <T : Any> d(encoder: ja.d_2, serializer: kotlinx.serialization.d_2<T>, value: T?) {
        if (value == null) {
            encoder.r()
        } else {
            encoder.z()
            encoder.o(serializer, value)
        }
    }
}
