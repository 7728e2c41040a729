// Stand-in for the code's obfuscated name of Glide's ImageHeaderParser: b and d hand on to getType.
package u

import com.bumptech.glide.load.ImageHeaderParser
import java.io.InputStream
import java.nio.ByteBuffer

interface f_2 : ImageHeaderParser {
    fun b(buffer: ByteBuffer): ImageHeaderParser.ImageType = getType(buffer)

    fun d(stream: InputStream): ImageHeaderParser.ImageType = getType(stream)
}
