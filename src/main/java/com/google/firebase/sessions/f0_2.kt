/*
 * Collects Preferences, reads the c0_2.a entry from each, wraps it in p_2 and emits that to b. A
 * missing entry is passed on as null.
 */
package com.google.firebase.sessions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class f0_2(
    @JvmField val b: FlowCollector<p_2>,
    @JvmField val c: i0_2
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = b.emit(p_2(value[c0_2.a]))
}
