// Stand-in for FileDownloader's snapshot flow owner: flow.receiver takes snapshots, pendingIds are the ids still awaited.
package download

class SnapshotDispatcher {
    @JvmField
    val flow = Flow()

    @JvmField
    val pendingIds: MutableSet<Int> = HashSet()

    class Flow {
        @JvmField
        var receiver: SnapshotReceiver? = null
    }
}
