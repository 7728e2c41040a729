// Stand-in for the Facebook SDK's GraphRequestBatch (obfuscated): d are its callbacks.
package com.facebook

class v_2 {
    @JvmField
    val d = ArrayList<u_2>()
}
