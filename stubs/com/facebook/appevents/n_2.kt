// Stand-in for an obfuscated Facebook app-events task: a() runs it.
package com.facebook.appevents

interface n_2 {
    fun a()
}
