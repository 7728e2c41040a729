// Stand-in for kotlinx-serialization's plugin-generated descriptor (obfuscated): a SerialDescriptor.
package kotlinx.serialization.internal

import kotlinx.serialization.descriptors.g_2

interface t1_2 : g_2
