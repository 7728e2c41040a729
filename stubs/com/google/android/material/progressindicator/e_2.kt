// Stand-in for an obfuscated Material progress-indicator internal: f is the field AnimationEndListener code 3 reads.
package com.google.android.material.progressindicator

class e_2 {
    @JvmField
    var f: Any? = null
}
