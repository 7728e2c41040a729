// Stand-in for Glide's internal header-parser reader (obfuscated): q reads one parser's answer.
package u

import com.bumptech.glide.load.ImageHeaderParser

interface j_2 {
    fun q(parser: ImageHeaderParser): Int
}
