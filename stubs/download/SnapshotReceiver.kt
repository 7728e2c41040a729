// Stand-in for the code's renamed FileDownloader message receiver: the library's MessageSnapshotFlow.MessageReceiver itself.
package download

typealias SnapshotReceiver = com.liulishuo.filedownloader.message.MessageSnapshotFlow.MessageReceiver
