// Stand-in for the Facebook SDK's SessionEventsState (obfuscated).
package com.facebook.appevents

class u_2
