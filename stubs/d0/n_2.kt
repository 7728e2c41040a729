// Stand-in for the code's obfuscated name of Glide's DownsampleStrategy constants: a is FIT_CENTER, paired with u_2.
package d0

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

object n_2 {
    @JvmField
    val a: DownsampleStrategy = DownsampleStrategy.FIT_CENTER
}
