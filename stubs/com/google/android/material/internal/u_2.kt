// Stand-in for an obfuscated Material internal: b is its running animator, cleared by AnimationEndListener code 2 when it ends.
package com.google.android.material.internal

import android.animation.Animator

class u_2 {
    @JvmField
    var b: Animator? = null
}
