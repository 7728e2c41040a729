// Stand-in for Firebase Messaging's proxy-notification initializer (obfuscated): marks it done and completes the task.
package com.applovin.impl

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

class vt(
    private val context: Context,
    private val delegationEnabled: Boolean,
    private val completion: TaskCompletionSource<Void>,
    private val kind: Int
) : Runnable {
    override fun run() {
        com.facebook.share.internal.k_2.messagingPreferences(context).edit()
            .putBoolean("proxy_notification_initialized", true).apply()
        completion.trySetResult(null)
    }
}
