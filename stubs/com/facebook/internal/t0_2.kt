// Stand-in for the Facebook SDK's Utility (obfuscated): n() is the SDK context's locale, null before the SDK has a context.
package com.facebook.internal

import java.util.Locale

object t0_2 {

    @JvmStatic
    fun n(): Locale? =
        try {
            com.facebook.l_2.h.resources.configuration.locales[0]
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
}
