// Stand-in for two AdColony/FB internals under one obfuscated name: a log-line builder (j, i, c) and an event collection (u, t).
package com.adcolony.sdk

class w0_2(private val kind: Int) {

    constructor() : this(0)

    /** The log text built by j and i. */
    @JvmField
    val c: Any = StringBuilder()

    private val events = HashMap<Any?, Events>()

    fun j(text: String): w0_2 {
        (c as StringBuilder).append(text)
        return this
    }

    fun i(value: Int): w0_2 {
        (c as StringBuilder).append(value)
        return this
    }

    /** The events held for key. */
    fun u(key: Any?): Events = events.getOrPut(key) { Events() }

    /** How many events are held in all. */
    fun t(): Int = events.values.sumOf { it.list.size }

    class Events {
        internal val list = ArrayList<Any?>()

        fun a(event: Any?) {
            list.add(event)
        }
    }
}
