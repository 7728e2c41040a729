// Stand-in for the Facebook SDK's AppEvent (obfuscated).
package com.facebook.appevents

class f_2
