// Stand-in for the code's obfuscated name of Glide's DiskCacheStrategy constants: a is ALL, b NONE (for files that change under the same path).
package w

import com.bumptech.glide.load.engine.DiskCacheStrategy

object p_2 {
    @JvmField
    val a: DiskCacheStrategy = DiskCacheStrategy.ALL

    @JvmField
    val b: DiskCacheStrategy = DiskCacheStrategy.NONE
}
