// Stand-in for the Facebook SDK's on-device processing sender: there is no remote service here, so nothing is sent.
package ondevice

object RemoteEventSender {
    @JvmStatic
    fun sendEvents(kind: RemoteEventKind, applicationId: String?, events: List<*>) {}
}
