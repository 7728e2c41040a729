// Stand-in for FileDownloader's message receiver.
package download

interface SnapshotReceiver
