// Stand-in for the code's obfuscated name of Glide's DiskCacheStrategy constants: a is ALL.
package w

import com.bumptech.glide.load.engine.DiskCacheStrategy

object p_2 {
    @JvmField
    val a: DiskCacheStrategy = DiskCacheStrategy.ALL
}
