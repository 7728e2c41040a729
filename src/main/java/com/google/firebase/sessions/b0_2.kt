/*
 * Singleton that exposes a one-element array holding its own KClass.
 */
package com.google.firebase.sessions

import kotlin.reflect.KClass

object b0_2 {
    @JvmField
    val a: Array<KClass<*>> = arrayOf(b0_2::class)
}
