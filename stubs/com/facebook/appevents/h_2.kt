// Stand-in for the Facebook SDK's AppEventQueue (obfuscated): a() the held events, a the flush threshold, c/d/e the timed flush; e(reason) sends nothing, there is no server.
package com.facebook.appevents

import com.adcolony.sdk.e1_2
import com.adcolony.sdk.w0_2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

object h_2 {
    private val events = w0_2()

    @JvmField
    val a = 100

    @JvmField
    val c: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var d: ScheduledFuture<*>? = null

    @JvmField
    val e = e1_2()

    @JvmStatic
    fun a(): w0_2 = events

    @JvmStatic
    fun e(reason: p_2) {}
}
