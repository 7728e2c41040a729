// Stand-in for the code's obfuscated name of Glide's RequestBuilder: a RequestBuilder whose short names hand on to Glide's.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget

@Suppress("UNCHECKED_CAST")
class o_2(glide: b, manager: q_2, transcodeClass: Class<*>, context: Context) :
    RequestBuilder<Any>(glide.glide, manager.manager, transcodeClass as Class<Any>, context) {

    fun v(options: BaseRequestOptions<*>): o_2 = apply(options) as o_2

    fun u(requestListener: RequestListener<*>?): o_2 = listener(requestListener as RequestListener<Any>?) as o_2

    fun j(drawable: Drawable?): o_2 = placeholder(drawable) as o_2

    fun s(transformation: Transformation<Bitmap>, required: Boolean): o_2 =
        (if (required) transform(transformation) else optionalTransform(transformation)) as o_2

    fun e(resourceId: Int): o_2 = error(resourceId) as o_2

    fun y(view: ImageView): ViewTarget<ImageView, Any> = into(view)

    fun A(model: Any?): o_2 = load(model) as o_2

    fun i(resourceId: Int): o_2 = placeholder(resourceId) as o_2

    fun p(skip: Boolean): o_2 = skipMemoryCache(skip) as o_2

    fun d(strategy: DiskCacheStrategy): o_2 = diskCacheStrategy(strategy) as o_2

    fun <Y : Target<Any>> z(target: Y, request: o_2): Y = request.into(target)
}
