// Stand-in for Firebase Sessions' DataStore keys (firebase-sessions not served): the key the session id is stored under.
package com.google.firebase.sessions

import androidx.datastore.preferences.core.stringPreferencesKey

object c0_2 {
    @JvmField
    val a = stringPreferencesKey("session_id")
}
