// Stand-in for an obfuscated merged helper (not Glide's): dp/sp to pixels, and the ad SDK's logger.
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

    /** The ad SDK controller; its n() is the logger. */
    @JvmStatic
    fun G(): Controller = Controller

    object Controller {
        fun n(): Logger = Logger
    }

    object Logger {
        fun d(type: Int, level: Int, message: String, sendToServer: Boolean) {
            android.support.v4.media.e_2.y(type, level, message, sendToServer)
        }
    }
}
