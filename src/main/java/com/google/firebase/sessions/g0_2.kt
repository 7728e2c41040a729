/*
 * Edit step that, when invoked, writes the given session id under key c0_2.a in
 * MutablePreferences.
 */
package com.google.firebase.sessions

import androidx.datastore.preferences.core.MutablePreferences

class g0_2(private val sessionId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[c0_2.a] = sessionId
    }
}
