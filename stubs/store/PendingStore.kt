// Stand-in for an SDK store of pending items.
package store

class PendingStore {
    @JvmField
    val items = ArrayList<Any?>()
}
