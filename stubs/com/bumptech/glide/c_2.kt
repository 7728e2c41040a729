// Stand-in for an obfuscated merged helper (not Glide's): dp/sp to pixels.
package com.bumptech.glide

import android.util.DisplayMetrics
import android.util.TypedValue

object c_2 {

    @JvmStatic
    fun X(value: Number, metrics: DisplayMetrics): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics))

    @JvmStatic
    fun M0(value: Number, metrics: DisplayMetrics): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), metrics))
}
