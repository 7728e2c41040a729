// Stand-in for FileDownloader's service handler (obfuscated members): there is no download service here, so a snapshot is not forwarded.
package com.liulishuo.filedownloader.services

import com.liulishuo.filedownloader.message.MessageSnapshot
import download.SnapshotReceiver

class FDServiceSeparateHandler : SnapshotReceiver {
    fun f0(snapshot: MessageSnapshot) {}
}
