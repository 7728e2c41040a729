// Stand-in for the code's obfuscated name of Glide's ByteBufferUtil: c rewinds a buffer.
package m0

import com.bumptech.glide.util.ByteBufferUtil
import java.nio.ByteBuffer

object b {
    @JvmStatic
    fun c(buffer: ByteBuffer) {
        ByteBufferUtil.rewind(buffer)
    }
}
