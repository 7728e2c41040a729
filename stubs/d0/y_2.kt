// Stand-in for the code's obfuscated name of Glide's RoundedCorners (final there): hands on to it.
package d0

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class y_2 private constructor(private val corners: RoundedCorners) : Transformation<Bitmap> by corners {

    constructor(roundingRadius: Int) : this(RoundedCorners(roundingRadius))

    override fun equals(other: Any?): Boolean = other is y_2 && other.corners == corners

    override fun hashCode(): Int = corners.hashCode()
}
