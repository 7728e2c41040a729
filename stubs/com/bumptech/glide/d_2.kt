// Stand-in for an obfuscated merged helper (not Glide's): u maps a DivKit interpolator name to an Android interpolator.
package com.bumptech.glide

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

object d_2 {

    @JvmStatic
    fun u(name: Any): TimeInterpolator = when (name.toString().lowercase()) {
        "ease_in" -> AccelerateInterpolator()
        "ease_out" -> DecelerateInterpolator()
        "ease", "ease_in_out" -> AccelerateDecelerateInterpolator()
        else -> LinearInterpolator()
    }
}
