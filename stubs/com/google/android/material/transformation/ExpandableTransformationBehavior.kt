// Stand-in for Material's expandable transformation behavior: only the running animation that AnimationEndListener code 7 clears.
package com.google.android.material.transformation

import android.animation.AnimatorSet

open class ExpandableTransformationBehavior {
    @JvmField
    var currentAnimation: AnimatorSet? = null
}
