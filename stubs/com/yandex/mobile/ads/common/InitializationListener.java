// Stand-in for Yandex Mobile Ads' init listener (not served).
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
