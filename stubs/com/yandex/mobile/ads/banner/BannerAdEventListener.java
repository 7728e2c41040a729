// Stand-in for Yandex Mobile Ads' banner listener (not served): the stand-in banner reports no events.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
