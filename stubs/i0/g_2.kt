// Stand-in for the code's obfuscated name of Glide's RequestOptions: a RequestOptions whose short names hand on to Glide's.
package i0

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions

class g_2 : RequestOptions() {

    fun p(skip: Boolean): g_2 = skipMemoryCache(skip) as g_2

    fun d(strategy: DiskCacheStrategy): g_2 = diskCacheStrategy(strategy) as g_2

    /** Downsamples with strategy and applies transformation, as Glide's fitCenter()/centerInside() do. */
    fun l(strategy: DownsampleStrategy, transformation: Transformation<Bitmap>, required: Boolean): g_2 {
        val options = downsample(strategy)
        return (if (required) options.transform(transformation) else options.optionalTransform(transformation)) as g_2
    }
}
