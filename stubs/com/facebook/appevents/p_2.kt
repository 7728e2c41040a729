// Stand-in for the Facebook SDK's FlushReason (obfuscated).
package com.facebook.appevents

enum class p_2 { EVENT_THRESHOLD }
