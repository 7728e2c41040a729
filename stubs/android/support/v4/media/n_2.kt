// Stand-in for an obfuscated scheduler flag holder: b is its static flag.
package android.support.v4.media

object n_2 {
    @JvmField
    var b = false
}
