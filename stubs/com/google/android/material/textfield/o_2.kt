// Stand-in for Material's dropdown end-icon delegate (obfuscated): e its text watcher, f(checked) and j the popup state.
package com.google.android.material.textfield

import android.text.TextWatcher

class o_2 {
    @JvmField
    var e: TextWatcher? = null

    @JvmField
    var j = false

    private var checked = false

    fun f(checked: Boolean) {
        this.checked = checked
    }
}
