// Stand-in for the code's obfuscated name of Glide's DiskCacheStrategy constants as PaintingDialog reads them: DEFAULT caches nothing, since the preview file changes under the same path.
package options

import com.bumptech.glide.load.engine.DiskCacheStrategy

object ActivityCallback {
    @JvmField
    val DEFAULT: DiskCacheStrategy = DiskCacheStrategy.NONE
}
