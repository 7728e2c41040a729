// Stand-in for the code's obfuscated name of Glide's RequestManager: hands on to it; b is the Glide, c the context.
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable

class q_2(val manager: RequestManager, @JvmField val b: b, @JvmField val c: Context) {

    /** A Drawable request for url, as RequestManager.load(String) builds it. */
    fun j(url: String): o_2 = o_2(b, this, Drawable::class.java, c).load(url) as o_2
}
