// Stand-in for the Facebook SDK's FacebookSdk (obfuscated): h is the application context once set.
package com.facebook

import android.content.Context

object l_2 {

    @JvmStatic
    lateinit var h: Context
}
