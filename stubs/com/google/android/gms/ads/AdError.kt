// Stand-in for play-services-ads' AdError (not served): a code, message and domain.
package com.google.android.gms.ads

class AdError(val code: Int, val message: String, val domain: String)
