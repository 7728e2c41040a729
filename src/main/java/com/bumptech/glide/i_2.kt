/*
 * Wraps a string-keyed map of RegistryEntry values. The map is either built from an int code or
 * taken as a read-only copy of another instance's map. Entries are added through b and read as a
 * MapSnapshot through a.
 */
package com.bumptech.glide

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import registry.MapSnapshot
import registry.RegistryEntry

class i_2 {
    constructor(mapType: Int) {
        // Codes 3 and 5 give concurrent maps, 4 keeps insertion order, and 2 or any other code
        // gives a plain HashMap.
        a = when (mapType) {
            2 -> HashMap<String, RegistryEntry>()
            3 -> ConcurrentHashMap<String, RegistryEntry>()
            4 -> LinkedHashMap<String, RegistryEntry>()
            5 -> ConcurrentHashMap<String, RegistryEntry>(16)
            else -> HashMap<String, RegistryEntry>()
        }
    }

    @JvmField
    val a: MutableMap<String, RegistryEntry>

    /**
     * The copy is taken once, so later puts on builder don't show here, and b on this instance
     * throws UnsupportedOperationException because the map is unmodifiable.
     */
    constructor(builder: i_2) {
        this.a = Collections.unmodifiableMap(HashMap<String, RegistryEntry>().apply {
            this.putAll(builder.a)
        })
    }
    fun a(): MapSnapshot {
        return MapSnapshot(this.a)
    }

    /**
     * Returns the entry previously stored under key, or null if there was none.
     */
    fun b(key: String, element: RegistryEntry): RegistryEntry? {
        return this.a.put(key, element)
    }
}
