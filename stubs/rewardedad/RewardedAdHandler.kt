// Stand-in for an ad SDK's rewarded ad result handler.
package rewardedad

interface RewardedAdHandler {
    fun onResult(result: Any?)
}
