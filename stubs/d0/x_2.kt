// Stand-in for the code's obfuscated name of Glide's RecyclableBufferedInputStream.
package d0

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import java.io.InputStream

class x_2(stream: InputStream, byteArrayPool: ArrayPool) : RecyclableBufferedInputStream(stream, byteArrayPool)
