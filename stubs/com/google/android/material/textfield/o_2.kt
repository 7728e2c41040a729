// Stand-in for Material's dropdown end-icon delegate (obfuscated): e its text watcher, f(checked) and j the popup state, c its checkable icon, k its checked state, q the icon animator.
package com.google.android.material.textfield

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.TextWatcher
import android.widget.Checkable

class o_2 {
    @JvmField
    var e: TextWatcher? = null

    @JvmField
    var j = false

    @JvmField
    var k = false

    @JvmField
    var c: Checkable? = null

    @JvmField
    var q: Animator = ValueAnimator()

    fun f(checked: Boolean) {
        k = checked
    }
}
