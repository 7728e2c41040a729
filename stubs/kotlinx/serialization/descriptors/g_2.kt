// Stand-in for kotlinx-serialization's SerialDescriptor (obfuscated): g(index) is the element's descriptor.
package kotlinx.serialization.descriptors

interface g_2 {
    fun g(index: Int): g_2
}
