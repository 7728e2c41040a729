// Stand-in for Glide's stream orientation reader (obfuscated): asks a parser for the orientation, then rewinds the stream.
package ab

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream

class j_2(private val kind: Int, private val stream: InputStream, private val byteArrayPool: ArrayPool) : u.j_2 {
    override fun q(parser: ImageHeaderParser): Int =
        try {
            parser.getOrientation(stream, byteArrayPool)
        } finally {
            stream.reset()
        }
}
