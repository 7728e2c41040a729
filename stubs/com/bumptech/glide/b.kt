// Stand-in for the code's obfuscated name of Glide: e(view) hands on to Glide.with(view), c(context).f(context) to Glide.with(context).
package com.bumptech.glide

import android.content.Context
import android.view.View

class b(val glide: Glide) {
    fun f(context: Context): q_2 = q_2(Glide.with(context), this, context)

    companion object {
        @JvmStatic
        fun e(view: View): q_2 = q_2(Glide.with(view), b(Glide.get(view.context)), view.context)

        @JvmStatic
        fun c(context: Context): b = b(Glide.get(context))
    }
}
