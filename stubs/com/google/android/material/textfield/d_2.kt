// Stand-in for an obfuscated Material text-field internal: b is its end-icon delegate.
package com.google.android.material.textfield

class d_2 {
    @JvmField
    var b: Any? = null
}
