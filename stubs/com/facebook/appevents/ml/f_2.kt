// Stand-in for an obfuscated merged helper: c0 waits for a future's value without being interrupted (Guava's getUninterruptibly); j0 logs a received notification (no analytics is sent here).
package com.facebook.appevents.ml

import java.util.concurrent.Future

object f_2 {

    @JvmStatic
    fun c0(future: Future<*>?): Any? {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future!!.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }

    @JvmStatic
    fun j0(intent: android.content.Intent?) {
        android.util.Log.d("FirebaseMessaging", "notification received: $intent")
    }
}
