// Stand-in for the Facebook SDK's FacebookSdk (obfuscated): h is the application context once set; h(context, appId) would publish the install, and there is no SDK server here.
package com.facebook

import android.content.Context

object l_2 {

    @JvmStatic
    lateinit var h: Context

    @JvmStatic
    fun h(context: Context?, applicationId: String?) {}
}
