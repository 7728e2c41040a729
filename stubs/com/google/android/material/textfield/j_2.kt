// Stand-in for an obfuscated Material text-field internal: c is its end-icon delegate.
package com.google.android.material.textfield

class j_2 {
    @JvmField
    var c: Any? = null
}
