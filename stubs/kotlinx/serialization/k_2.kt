// Stand-in for kotlinx-serialization's SerializationException (obfuscated).
package kotlinx.serialization

class k_2(message: String) : IllegalArgumentException(message)
