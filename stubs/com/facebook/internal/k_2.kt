// Stand-in for the Facebook SDK's Validate (obfuscated): k() fails until the SDK context is set.
package com.facebook.internal

object k_2 {

    @JvmStatic
    fun k() {
        com.facebook.l_2.h
    }
}
