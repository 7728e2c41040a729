// Stand-in for FileDownloader's MessageSnapshot (obfuscated members): b is the download id.
package com.liulishuo.filedownloader.message

class MessageSnapshot(@JvmField val b: Int)
