// Stand-in for the Facebook SDK's FacebookSdk (obfuscated): h is the application context once set; h(context, appId) would publish the install, and there is no SDK server here; a the enabled SDK behaviours (none).
package com.facebook

import android.content.Context

object l_2 {

    @JvmField
    val a: HashSet<Any> = HashSet()

    @JvmStatic
    lateinit var h: Context

    @JvmStatic
    fun h(context: Context?, applicationId: String?) {}
}
