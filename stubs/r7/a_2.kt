// Stand-in for DivKit's transition interpolator (obfuscated): linear.
package r7

import android.animation.TimeInterpolator

class a_2 : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = input
}
