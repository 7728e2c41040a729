// Stand-in for the Facebook SDK's AppEventsLogger (obfuscated): events go nowhere; b() is the flush behaviour, AUTO (1).
package com.facebook.appevents

import android.os.Bundle

class l_2 {

    fun g(eventName: String, parameters: Bundle) {}

    fun d(parameters: Bundle?, eventName: String) {}

    companion object {
        @JvmStatic
        fun b(): Int = 1
    }
}
