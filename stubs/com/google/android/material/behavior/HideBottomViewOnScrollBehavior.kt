// Stand-in for Material's hide-on-scroll behavior: only the running animator that AnimationEndListener code 0 clears.
package com.google.android.material.behavior

import android.view.View
import android.view.ViewPropertyAnimator

open class HideBottomViewOnScrollBehavior<V : View> {
    @JvmField
    var currentAnimator: ViewPropertyAnimator? = null
}
