// Stand-in for an obfuscated merged SDK helper: a adds a suppressed close failure, messagingPreferences opens the messaging preferences, vibrate vibrates unless the vibration setting is off, c wraps a crash for the instrument store, f is checkNotNull.
package com.facebook.share.internal

import android.content.Context
import android.content.SharedPreferences
import android.os.VibrationEffect
import android.os.Vibrator
import instrument.InstrumentData
import instrument.InstrumentType

object k_2 {

    /** checkNotNull: fails on a null value, else hands it back. */
    @JvmStatic
    fun f(value: Any?): Any = requireNotNull(value)

    @JvmStatic
    fun a(cause: Throwable, closeError: Throwable) {
        cause.addSuppressed(closeError)
    }

    @JvmStatic
    fun messagingPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

    @JvmStatic
    fun vibrate(context: Context, millis: Int) {
        if (ads.manager.PrefsHelper.getBoolean(context, "p_vibrator_open", true)) {
            val vibrator = context.getSystemService(Vibrator::class.java)
            vibrator?.vibrate(VibrationEffect.createOneShot(millis.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    @JvmStatic
    fun c(error: Throwable, type: InstrumentType): InstrumentData = InstrumentData(error, type)
}
