// Stand-in for the app-events timed flush task (obfuscated): clears the pending flush so the next event schedules one.
package com.adcolony.sdk

class e1_2 : Runnable {
    override fun run() {
        com.facebook.appevents.h_2.d = null
    }
}
