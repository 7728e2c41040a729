package app.nativead;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Keeps loaded AdMob native ads until a screen's ad slot takes one.
 */
public final class NativeAdHelper {
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    /** Replaces what the slot holds with a native ad view showing the ad. */
    public static void showNativeAd(LinearLayout linearLayout, NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(linearLayout.getContext());
        adView.setNativeAd(nativeAd);
        linearLayout.removeAllViews();
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.addView(adView);
    }

    /** Requests one native ad for the unit; it joins the queue when it arrives. */
    public void loadNativeAd(Activity activity, LinearLayout linearLayout, String unitId) {
        new AdLoader.Builder(activity, unitId).forNativeAd(queue::add).build()
                .loadAd(new AdRequest.Builder().build());
    }
}
