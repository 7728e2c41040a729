// Stand-in for the code's obfuscated name of Glide's RequestManager: hands on to it; b is the Glide, c the context, m the options of a Bitmap request.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions

class q_2(val manager: RequestManager, @JvmField val b: b, @JvmField val c: Context) {

    /** A Drawable request for url, as RequestManager.load(String) builds it. */
    fun j(url: String): o_2 = o_2(b, this, Drawable::class.java, c).load(url) as o_2

    companion object {
        @JvmField
        val m: RequestOptions = RequestOptions.decodeTypeOf(Bitmap::class.java).lock()
    }
}
