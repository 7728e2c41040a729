// Stand-in for Unity's SCAR ad wrapper (obfuscated): c is the loaded ad; there is no ad SDK here.
package com.unity3d.scar.adapter.common

import android.app.Activity

class h_2(@JvmField val c: Ad) {

    fun interface Ad {
        fun show(activity: Activity?)
    }
}
