// Stand-in for the Facebook SDK's batch-completed callback (obfuscated).
package com.facebook

interface c_2 : u_2 {
    fun a()
}
