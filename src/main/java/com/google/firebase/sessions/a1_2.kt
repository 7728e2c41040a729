/*
 * Singleton activity lifecycle listener that forwards resume and pause to the object in d, passing
 * 1 on resume and 2 on pause. All other callbacks do nothing.
 */
package com.google.firebase.sessions

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal object a1_2 : Application.ActivityLifecycleCallbacks {
    @JvmField
    var d: w0_2? = null

    /**
     * Set when a resume arrives while d?.a(1) yields null, which includes d being unset. This
     * object never clears it, and a pause with d unset leaves no record.
     */
    @JvmField
    var c = false

    ////////////////////////////////////////////////////////////
    // Application.ActivityLifecycleCallbacks methods
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        d?.a(1) ?: run { c = true }
    }

    override fun onActivityPaused(activity: Activity) {
        d?.a(2)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
