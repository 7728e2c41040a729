// Stand-in for the Facebook SDK's initialisation check (obfuscated): the SDK is never initialised here.
package com.facebook

object c0_2 {
    @JvmStatic
    fun c(): Boolean = false
}
