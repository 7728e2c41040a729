// Stand-in for Yandex Mobile Ads' reward (not served): the app reads nothing from it.
package com.yandex.mobile.ads.rewarded;

public class Reward {
}
