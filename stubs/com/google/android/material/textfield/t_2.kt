// Stand-in for Material's password-toggle end-icon delegate (obfuscated): e is its text watcher.
package com.google.android.material.textfield

import android.text.TextWatcher

class t_2 {
    @JvmField
    var e: TextWatcher? = null
}
