// Stand-in for the code's obfuscated name of Glide: e(view) hands on to Glide.with(view).
package com.bumptech.glide

import android.view.View

class b(val glide: Glide) {
    companion object {
        @JvmStatic
        fun e(view: View): q_2 = q_2(Glide.with(view), b(Glide.get(view.context)), view.context)
    }
}
