// Stand-in for an ad SDK's interstitial ad result handler.
package interstitialad

interface InterstitialAdHandler {
    fun onResult(result: Any?)
}
