// Stand-in for the Facebook SDK's GraphRequest.Callback (obfuscated).
package com.facebook

interface p_2 {
    fun a(response: w_2?)
}
