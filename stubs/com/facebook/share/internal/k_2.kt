// Stand-in for an obfuscated merged SDK helper: a adds a suppressed close failure, o opens the messaging preferences.
package com.facebook.share.internal

import android.content.Context
import android.content.SharedPreferences

object k_2 {

    @JvmStatic
    fun a(cause: Throwable, closeError: Throwable) {
        cause.addSuppressed(closeError)
    }

    @JvmStatic
    fun o(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}
