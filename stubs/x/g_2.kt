// Stand-in for the code's obfuscated name of Glide's ArrayPool: the library type itself.
package x

typealias g_2 = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
