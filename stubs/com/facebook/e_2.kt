// Stand-in for the Facebook SDK's serial task queue (obfuscated): c the lock, d the active runner, e the pending tasks; f() runs what is pending.
package com.facebook

class e_2 {
    @JvmField
    val c = Any()

    @JvmField
    var d: Any? = null

    @JvmField
    var e: MutableList<Runnable>? = null

    fun f() {
        val tasks = synchronized(c) {
            val pending = e
            e = null
            pending
        }
        tasks?.forEach { it.run() }
    }
}
