// Stand-in for Material's clear-text end-icon delegate (obfuscated): e is its text watcher.
package com.google.android.material.textfield

import android.text.TextWatcher

class g_2 {
    @JvmField
    var e: TextWatcher? = null
}
