// Stand-in for an obfuscated merged helper (not Glide's): dp/sp to pixels, the ad SDK's logger, f the advertising id ("" until known), k0 a view id by name, u0 a missing expression.
package com.bumptech.glide

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

object c_2 {

    @JvmField
    var f: String = ""

    @JvmStatic
    fun k0(context: Context, name: String): Int = context.resources.getIdentifier(name, "id", context.packageName)

    @JvmStatic
    fun u0(border: ui.style.BorderSpec): Boolean = border.hasShadow == null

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
