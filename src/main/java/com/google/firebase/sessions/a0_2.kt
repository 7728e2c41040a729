/*
 * Handles corruption in a Preferences DataStore: it logs the exception with the current process
 * name and returns empty preferences instead of rethrowing.
 */
package com.google.firebase.sessions

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.android.gms.common.util.ProcessUtils

internal object a0_2 : (CorruptionException) -> Preferences {
    override fun invoke(ex: CorruptionException): Preferences {
        // On API 33+ the name comes from Process.myProcessName. On API 28–32,
        // Application.getProcessName is tried first. If that is null or the API is older,
        // ProcessUtils is asked, and an empty name is the last fallback.
        val processName = if (Build.VERSION.SDK_INT >= 33) {
            Process.myProcessName()
        } else {
            (if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null)
                ?: ProcessUtils.getMyProcessName() ?: ""
        }
        Log.w(
            "FirebaseSessionsRepo",
            "CorruptionException in sessions DataStore in $processName.",
            ex,
        )
        // Returning empty preferences lets the caller continue with no stored values rather than
        // failing on the corrupt data.
        return emptyPreferences()
    }
}
