// Stand-in for the Facebook SDK's AppEventStore (obfuscated): nothing is persisted, there is no SDK here.
package com.facebook.appevents

object j_2 {
    @JvmStatic
    fun d(pair: b?, state: u_2?) {}
}
