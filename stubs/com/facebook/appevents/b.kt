// Stand-in for the Facebook SDK's AccessTokenAppIdPair (obfuscated).
package com.facebook.appevents

class b
