// Stand-in for Firebase Sessions' lifecycle receiver (firebase-sessions not served): a1_2 hands it activity events, 1 resumed, 2 paused.
package com.google.firebase.sessions

interface w0_2 {
    fun a(event: Int)
}
