// Stand-in for the Facebook SDK's on-device event type.
package ondevice

enum class RemoteEventKind { CUSTOM_APP_EVENTS }
